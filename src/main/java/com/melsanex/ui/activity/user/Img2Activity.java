package com.melsanex.ui.activity.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melsanex.R;
import com.melsanex.base.BaseActivity;
import com.melsanex.utils.MyViewpagerAdapter;
import com.melsanex.utils.PhotoView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class Img2Activity extends BaseActivity {


    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.vp_img)
    ViewPager vpImg;
    @InjectView(R.id.xiazai)
    Button xiazai;

    /**
     * 轮播图片
     */
    String[] imageUrls;

    int position;


    String httpurl;
    /**
     * 多图片
     */
    ArrayList<View> lists = new ArrayList<View>();

    @Override
    public void initView() {
        imageUrls = getIntent().getStringArrayExtra("url");
        position = getIntent().getExtras().getInt("position");
        httpurl = getIntent().getExtras().getString("httpurl");

    }

    @Override
    public void initData() {
        //设置图片
        for (int i = 0; i < imageUrls.length; i++) {
            PhotoView image = new PhotoView(this);
            image.enable();
            image.getInfo();

            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(httpurl+imageUrls[i]).apply(options).
                    into(image);

            lists.add(image);
        }
        MyViewpagerAdapter adapter = new MyViewpagerAdapter(this, lists);
        vpImg.setAdapter(adapter);
        vpImg.setCurrentItem(position);

    }


    @Override
    public int initLayout() {
        return R.layout.ipd_activity_big_img;
    }

    private Bitmap mBitmap;
    private Button mBtnSave;
    private String mFileName;
    private String mSaveMessage;
    private ProgressDialog mSaveDialog = null;

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();

    }

    /**
     * 较大尺寸图片：
     * 1.用get请求获取到图片文件流；
     * 2.将该文件流写入文件；
     */
    private Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            mFileName = "test" + System.currentTimeMillis() + ".jpg";
            try {
                InputStream is = getImageStream("http://img.example/"+imageUrls[vpImg.getCurrentItem()]);
                mBitmap = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                saveFile(mBitmap, mFileName);
                mSaveMessage = "图片保存成功！";
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }

    };

    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            mSaveDialog.dismiss();
            // 其次把文件插入到系统图库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(myCaptureFile));
            sendBroadcast(intent);
            Log.d(TAG, mSaveMessage);
            Toast.makeText(Img2Activity.this, mSaveMessage, Toast.LENGTH_SHORT).show();
        }

    };

    /*
     * 按URL取得图片，并转化成输入流
     */
    public InputStream getImageStream(String key) throws Exception {
        URL url = new URL(key);
        HttpURLConnection connection = (HttpURLConnection) url
                .openConnection();
        connection.setConnectTimeout(5000);
        connection.setRequestMethod("GET");
        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            return connection.getInputStream();
        }
        return null;
    }

    private final static String TAG = "IcsTestActivity";

    private final static String ALBUM_PATH
            = Environment.getExternalStorageDirectory() + "/download_test/";

    File dirFile;
    File myCaptureFile;

    /*
     * 保存文件到指定路径
     */
    public void saveFile(Bitmap bm, String fileName) throws IOException {

        dirFile = new File(ALBUM_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        myCaptureFile = new File(ALBUM_PATH + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
    }
}
