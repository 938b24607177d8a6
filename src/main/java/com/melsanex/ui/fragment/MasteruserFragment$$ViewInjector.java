/*
 * Connects a MasteruserFragment to the views of its layout. inject looks up each id through the
 * finder, casts the view to the field's declared type and stores it on the target. For the
 * clickable ids it also installs a listener that forwards to target.onViewClicked. reset nulls the
 * same fields, so the fragment drops its view references. inject has to run before anything reads
 * these fields, and a field added to inject should also be cleared in reset.
 */
package com.melsanex.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.R;
import com.melsanex.tool.RoundAngleImageView;

/**
 * Binds the fields of MasteruserFragment to views in its layout and wires the click entries. source
 * is the object the finder searches for each id.
 */
public class MasteruserFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, and its last argument is the description used when
   * the id is absent. For clickable views that description names the method too. The cast follows
   * at once, so an id bound to a different widget type fails here with a ClassCastException
   * instead of at first use.
   */
  public static void inject(ButterKnife.Finder finder, final MasteruserFragment target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvCommiy = (ImageView) finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'");
    // One local is reused for each clickable id, so the same reference can be cast into its field
    // and then given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = (FrameLayout) view;
    // Every listener passes the clicked view to the same onViewClicked. The fragment tells the
    // entries apart by getId(), so each id wired here needs a matching case in that switch.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.userphoto, "field 'userphoto' and method 'onViewClicked'");
    // userphoto is cast to the custom RoundAngleImageView, so the layout must declare that class
    // for this id.
    target.userphoto = (RoundAngleImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The two text views here get only a field and no listener, so taps on them reach
    // onViewClicked only if they fall inside a clickable parent.
    target.tvUsername = (TextView) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUserphone = (TextView) finder.findRequiredView(source, R.id.tv_userphone, "field 'tvUserphone'");
    view = finder.findRequiredView(source, R.id.rl_userinfo, "field 'rlUserinfo' and method 'onViewClicked'");
    target.rlUserinfo = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // imbg1 and imbg2 are plain image fields with no click handling.
    target.imbg1 = (ImageView) finder.findRequiredView(source, R.id.imbg1, "field 'imbg1'");
    view = finder.findRequiredView(source, R.id.myymorry, "field 'myymorry' and method 'onViewClicked'");
    target.myymorry = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.imbg2 = (ImageView) finder.findRequiredView(source, R.id.imbg2, "field 'imbg2'");
    view = finder.findRequiredView(source, R.id.myyyhangka, "field 'myyyhangka' and method 'onViewClicked'");
    target.myyyhangka = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.myyphang, "field 'myyphang' and method 'onViewClicked'");
    target.myyphang = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_yaoq, "field 'rlYaoq' and method 'onViewClicked'");
    target.rlYaoq = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mylxikf, "field 'mylxikf' and method 'onViewClicked'");
    target.mylxikf = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mysting, "field 'mysting' and method 'onViewClicked'");
    target.mysting = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_shenf, "field 'rlShenf' and method 'onViewClicked'");
    target.rlShenf = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // These two views receive the balances from the user-details reply, USABLE and BANK_TOTAL
    // respectively.
    target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvYknum = (TextView) finder.findRequiredView(source, R.id.tv_yknum, "field 'tvYknum'");
  }

  /**
   * Clears every field that inject assigned, in the same order. The listeners stay attached to the
   * views themselves; only the fragment's references are dropped.
   */
  public static void reset(MasteruserFragment target) {
    target.tvName = null;
    target.tvCommiy = null;
    target.commit = null;
    target.userphoto = null;
    target.tvUsername = null;
    target.tvUserphone = null;
    target.rlUserinfo = null;
    target.imbg1 = null;
    target.myymorry = null;
    target.imbg2 = null;
    target.myyyhangka = null;
    target.myyphang = null;
    target.rlYaoq = null;
    target.mylxikf = null;
    target.mysting = null;
    target.rlShenf = null;
    target.tvPrice = null;
    target.tvYknum = null;
  }
}
