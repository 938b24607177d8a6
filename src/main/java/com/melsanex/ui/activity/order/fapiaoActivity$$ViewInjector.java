/*
 * Binds the 31 view fields of fapiaoActivity to views in its layout and attaches click listeners
 * to six of them. inject looks up each id through the ButterKnife Finder, casts the result to the
 * field's widget type and stores it on the target. For back, bt1, bt2, tvContextxuanztop,
 * tvContextxuanz and comnitBTM it also adds a listener that forwards the tapped view to
 * target.onViewClicked, which tells them apart by id. reset sets every field that inject filled
 * back to null.
 */
package com.melsanex.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;

public class fapiaoActivity$$ViewInjector {
  /**
   * Binds each view field of fapiaoActivity and wires the clickable views, so it must run after
   * the layout from initLayout is set. findRequiredView fails at once if an id is missing from
   * that layout, and the quoted text names the field in that error.
   */
  public static void inject(ButterKnife.Finder finder, final fapiaoActivity target, Object source) {
    // Reused holder for the views that need both a field and a click listener, so the same lookup
    // result can be cast into the field and then given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // The cast throws ClassCastException if the layout declares a different widget type for this
    // id than the field expects.
    target.back = (FrameLayout) view;
    // Each listener passes the clicked view straight to onViewClicked, so all six clickable views
    // share one handler that branches on view.getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // Views without a click binding are looked up and cast in a single step, with no listener
    // attached.
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvCommiy = (TextView) finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'");
    // commit is bound as a field but gets no listener here, so taps on it do not reach
    // onViewClicked through this injector.
    target.commit = (FrameLayout) finder.findRequiredView(source, R.id.commit, "field 'commit'");
    view = finder.findRequiredView(source, R.id.bt_1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // The labels and rows from tvlefttop through lrl6 are the pieces the activity shows, hides or
    // relabels when the invoice type or title changes.
    target.tvlefttop = (TextView) finder.findRequiredView(source, R.id.tvlefttop, "field 'tvlefttop'");
    view = finder.findRequiredView(source, R.id.tv_contextxuanztop, "field 'tvContextxuanztop' and method 'onViewClicked'");
    target.tvContextxuanztop = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.lrlTop = (RelativeLayout) finder.findRequiredView(source, R.id.lrl_top, "field 'lrlTop'");
    target.tvleft = (TextView) finder.findRequiredView(source, R.id.tvleft, "field 'tvleft'");
    target.lrl0 = (RelativeLayout) finder.findRequiredView(source, R.id.lrl_0, "field 'lrl0'");
    target.tvleft1 = (TextView) finder.findRequiredView(source, R.id.tvleft1, "field 'tvleft1'");
    target.lrl1 = (RelativeLayout) finder.findRequiredView(source, R.id.lrl_1, "field 'lrl1'");
    target.tvleft2 = (TextView) finder.findRequiredView(source, R.id.tvleft2, "field 'tvleft2'");
    target.lrl2 = (RelativeLayout) finder.findRequiredView(source, R.id.lrl_2, "field 'lrl2'");
    target.tvleft3 = (TextView) finder.findRequiredView(source, R.id.tvleft3, "field 'tvleft3'");
    target.lrl3 = (RelativeLayout) finder.findRequiredView(source, R.id.lrl_3, "field 'lrl3'");
    target.tvleft4 = (TextView) finder.findRequiredView(source, R.id.tvleft4, "field 'tvleft4'");
    target.lrl4 = (RelativeLayout) finder.findRequiredView(source, R.id.lrl_4, "field 'lrl4'");
    target.tvleft5 = (TextView) finder.findRequiredView(source, R.id.tvleft5, "field 'tvleft5'");
    target.lrl5 = (RelativeLayout) finder.findRequiredView(source, R.id.lrl_5, "field 'lrl5'");
    target.tvleft6 = (TextView) finder.findRequiredView(source, R.id.tvleft6, "field 'tvleft6'");
    // This is the content selector that opens the options picker; it is bound after the rows
    // above, but binding order does not affect behaviour because each lookup is independent.
    view = finder.findRequiredView(source, R.id.tv_contextxuanz, "field 'tvContextxuanz' and method 'onViewClicked'");
    target.tvContextxuanz = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.lrl6 = (RelativeLayout) finder.findRequiredView(source, R.id.lrl_6, "field 'lrl6'");
    // comnitBTM is the submit button; its click runs the validation and request chain in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.comnitBTM, "field 'comnitBTM' and method 'onViewClicked'");
    target.comnitBTM = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // These six EditTexts are read with getText() by the add and update requests, so they must be
    // bound before any submit.
    target.UNITNAMEed = (EditText) finder.findRequiredView(source, R.id.UNIT_NAMEed, "field 'UNITNAMEed'");
    target.edShibiema = (EditText) finder.findRequiredView(source, R.id.ed_shibiema, "field 'edShibiema'");
    target.edZhudiz = (EditText) finder.findRequiredView(source, R.id.ed_zhudiz, "field 'edZhudiz'");
    target.edPhone = (EditText) finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edBankname = (EditText) finder.findRequiredView(source, R.id.ed_bankname, "field 'edBankname'");
    target.edIdyh = (EditText) finder.findRequiredView(source, R.id.ed_idyh, "field 'edIdyh'");
  }

  /**
   * Nulls each of the 31 fields set by inject. It does not remove the listeners already attached
   * to the views, so those views still keep a reference to target.
   */
  public static void reset(fapiaoActivity target) {
    target.back = null;
    target.tvName = null;
    target.tvCommiy = null;
    target.commit = null;
    target.bt1 = null;
    target.bt2 = null;
    target.tvlefttop = null;
    target.tvContextxuanztop = null;
    target.lrlTop = null;
    target.tvleft = null;
    target.lrl0 = null;
    target.tvleft1 = null;
    target.lrl1 = null;
    target.tvleft2 = null;
    target.lrl2 = null;
    target.tvleft3 = null;
    target.lrl3 = null;
    target.tvleft4 = null;
    target.lrl4 = null;
    target.tvleft5 = null;
    target.lrl5 = null;
    target.tvleft6 = null;
    target.tvContextxuanz = null;
    target.lrl6 = null;
    target.comnitBTM = null;
    target.UNITNAMEed = null;
    target.edShibiema = null;
    target.edZhudiz = null;
    target.edPhone = null;
    target.edBankname = null;
    target.edIdyh = null;
  }
}
