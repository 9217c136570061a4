/*
 * Lets the user rate an order with stars, write a review and attach up to 5 pictures, then posts
 * the evaluation and closes. The add-picture footer opens takePhotoDialog. String events "拍照" and
 * "视频" arriving on EventBus start a multi-pick or a camera capture, and takeSuccess sends each
 * chosen file to actFileAction. Each finished upload appends its URL to ls, the list shown by
 * adapter_pl, while uploading counts requests still waiting for an answer. Pressing tv_to_yk turns
 * ls into the imgs JSON and calls actEvaluateOrderAction with order_id, score, content and imgs.
 */
package common.me.zjy.muyin;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import common.me.zjy.base.BaseTakePhotoActivity;
import common.me.zjy.base.dialog.TakePhotoDialog;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.EvaluateOrderActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.EvaluateOrderAction;
import common.me.zjy.base.server.res.FileUploadAction;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.base.view.RatingBar;
import common.me.zjy.muyin.adapter.XQDDPLAdapter;
import common.me.zjy.muyin.util.ObservableScrollView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单评价
 */
public class DDXQPJActivity extends BaseTakePhotoActivity {
    TakePhotoDialog takePhotoDialog;
    View view;
    ImageView imageViewBT;

    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView_pl;
    private XQDDPLAdapter adapter_pl;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;

    @BindView(R.id.sv_main_content)
    ObservableScrollView sv_main_content;

    /**
     * Keeps content equal to the review box after each edit; content stays null until the first
     * edit, so an untouched box sends a null content.
     */
    @OnTextChanged(value = R.id.et_pj, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void one(Editable s) {
        content = s.toString();
    }
    @OnClick({R.id.tv_to_yk})
    void onc (View v) {
        switch (v.getId()) {
            case R.id.tv_to_yk:
                // Serializes the uploaded URLs as a JSON array, e.g. two uploads give ["u1","u2"];
                // an empty list sends null instead of "[]".
                imgs= new Gson().toJson(ls);
                if(ls.size()==0)
                    imgs=null;
                // Uploads still in flight are not waited for; only URLs already in ls go into
                // imgs.
                actEvaluateOrderAction();
                break;
        }
    }
    public void onResume() {
        super.onResume();
    }
    public void onPause() {
        super.onPause();
    }



    /**
     * Starts at 5 to match the setStar(5.0f) call in onResload.
     */
    private int score = 5;
    /**
     * Holds the distinct paths of the latest pick only; takeSuccess replaces it on each result.
     */
    private List<String> selectimgs = new ArrayList<>();
    /**
     * URLs of finished uploads; ls is handed to the adapter with setNewData, and every change to
     * it here is followed by notifyDataSetChanged.
     */
    List<String> ls = new ArrayList<>();
    /**
     * Uploads sent and not yet answered.
     */
    private int uploading;
    private String imgs;
    private String content;
    String order_id;
    private String service_head;

    @Override
    protected void onResload() {
        // Both come from intent extras; a missing extra leaves the field null.
        order_id=getIntent().getStringExtra("order_id");
        service_head=getIntent().getStringExtra("service_head");
        GlideImgManager.glideLoader(this,service_head,iv_cover);
        takePhotoDialog = new TakePhotoDialog(this);
        tv_title_top.setText("评价");
        initRecycle();
        rating_bar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Rounds the star count half up to a whole number, e.g. 3.5 gives 4 and 4.4 gives
                // 4.
                score=(int) new BigDecimal(RatingCount).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        });
        rating_bar.setStar(5.0f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xq_ddpj);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    public void initRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Thumbnails scroll sideways, with the add button as the footer at the end.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置横向
        mRecyclerView_pl.setLayoutManager(linearLayoutManager);
        initAdapter();
    }

    private void initAdapter() {
        adapter_pl = new XQDDPLAdapter(this);
        adapter_pl.openLoadAnimation();
        // The footer's iv_pic acts as the add-picture button.
        view = getLayoutInflater().inflate(R.layout.footer_ddyz, null);
        imageViewBT = (ImageView) view.findViewById(R.id.iv_pic);
        imageViewBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit of 5 counts finished uploads in ls and those still in flight.
                if(ls.size()+uploading>=5)
                    showToast("最多上传5张图片");
                else
                    takePhotoDialog.show();
            }
        });
        adapter_pl.addFooterView(view);
        mRecyclerView_pl.setAdapter(adapter_pl);
        adapter_pl.isFooterViewAsFlow();
        adapter_pl.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {

            }
        });
        adapter_pl.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child click removes the URL at that index from ls, which frees a slot under
                // the 5-picture limit; nothing is sent to the server.
                ls.remove(position);
                adapter_pl.notifyDataSetChanged();
            }
        });
        // Load-more is turned off because the whole list lives locally in ls.
        adapter_pl.setEnableLoadMore(false);
        adapter_pl.loadMoreEnd();
        adapter_pl.setNewData(ls);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        event.getType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Closes the chooser before starting the picker or camera.
        takePhotoDialog.dismiss();
        // A millisecond-stamped file under external storage /temp/, with its folders created if
        // missing; it is built for every event, but only the "视频" branch passes it to the camera.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        switch (event) {
            case "拍照":
                //图片多选
                getTakePhoto().onPickMultiple(5);
                break;
            case "视频":
                // The capture is written into imageUri, the temp file built above.
                getTakePhoto().onPickFromCapture(imageUri);
                break;
            case "取消":
                break;
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        showToast("takeCancel");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        showToast("takeFail");
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        // A fresh list per result, so paths from earlier picks are not compared.
        selectimgs = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            // Drops repeats of the same original path inside this one batch.
            if(!selectimgs.contains(images.get(i).getOriginalPath())) {
                selectimgs.add(images.get(i).getOriginalPath());
            }
        }
        // The check adds images.size(), counted before duplicates are dropped, to the finished and
        // the in-flight uploads. If the total would pass 5, the whole batch is rejected and nothing
        // is uploaded. For example, 3 in ls plus 3 picked is 6, so the batch is refused.
        if((ls.size()+uploading+images.size())>5){
            showToast("最多上传5张图片");
        }else {
            // One upload per distinct path, each raising uploading as soon as it starts.
            for (int i = 0; i < selectimgs.size(); i++) {
                actFileAction(new File(selectimgs.get(i)));
            }
        }
    }

    /**
     * 评价服务订单
     */
    public void actEvaluateOrderAction() {
        // imgs may be null when no picture was uploaded, and content is null if the box was never
        // edited.
        EvaluateOrderActionSend prmBeanSend=new EvaluateOrderActionSend().setPrm(new EvaluateOrderActionSend.PrmBean().setOrder_id(order_id).setScore(score).setContent(content).setImgs(imgs));
        new Router<>().CommonPost(CommonCallback.buildGson().toJson(prmBeanSend),this).execute(new CommonCallback<String>(this) {
            @Override
            public void onResponse(String bean, int id) {
                EvaluateOrderAction response = CommonCallback.buildGson().fromJson(bean, EvaluateOrderAction.class);
                // Any response delivered to onResponse closes the screen; the parsed body does not
                // affect that.
                finish();
            }
        });
    }
    /**
     * 上传图片接口
     */
    public void  actFileAction(File file){
        // Counted before the request goes out, so the limit checks also see uploads still in
        // flight; both callbacks decrement it, so it returns to zero once every upload has
        // answered.
        uploading++;
        new Router<>().CommonFile(file,this).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                uploading--;
                showToast("图片上传失败");
            }
            @Override
            public void onResponse(String bean, int id) {
                uploading--;
                FileUploadAction response = CommonCallback.buildGson().fromJson(bean, FileUploadAction.class);
                // URLs are appended in the order the uploads finish, not the order they were
                // picked.
                ls.add(response.getData().getUrl());
                adapter_pl.notifyDataSetChanged();

            }
        });
    }

}
