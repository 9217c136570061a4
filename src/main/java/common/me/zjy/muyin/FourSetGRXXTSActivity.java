package common.me.zjy.muyin;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetPushStateActionSend;
import common.me.zjy.base.server.Req.SetPushStateActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetPushStateAction;
import common.me.zjy.base.server.res.SetPushStateAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息推送通知
 */
public class FourSetGRXXTSActivity extends BaseActivity {
	/**
	 * Starts at 1 and is only replaced once the server's value arrives in GetPushStateAction.
	 */
	private int sys_msg_state=1;//1：开 0关
	private int order_notice_state=1;//订单通知状态 1：开 0关
	private int coupon_expire_notice_state=1;//快要过期通知状态 1：开 0关
	/**
	 * Gate for sending changes. It stays 0 until the server states have been applied to the
	 * switches, so the switch changes made while loading do not post anything back.
	 */
	private int firstIn=0;
	/**
	 * Handles only the back image, which closes the screen.
	 */
	@OnClick({R.id.iv_bac, })
	void onc(View v) {
		switch (v.getId()) {
			case R.id.iv_bac:
				finish();
				break;
		}
	}



	@BindView(R.id.tv_title_top)
	TextView tv_title_top;
	@BindView(R.id.iv_bac)
	ImageView iv_bac;
	@BindView(R.id.sb_xttx)
	SwitchButton sb_xttx;
	@BindView(R.id.sb_ddtx)
	SwitchButton sb_ddtx;
	@BindView(R.id.sb_kqtx)
	SwitchButton sb_kqtx;
	@OnCheckedChanged({R.id.sb_ddtx,R.id.sb_kqtx, R.id.sb_xttx})
	public void onCheckedChanged(CompoundButton view, boolean isChecked) {
		// When firstIn is still 0, the change is ignored. The switches are being set from server
		// data, or that data has not arrived yet.
		if (firstIn==1){
			switch (view.getId()) {
				case R.id.sb_ddtx:
					if (isChecked) {
						order_notice_state=1;
					} else {
						order_notice_state=0;
					}
					break;
				case R.id.sb_kqtx:
					if (isChecked) {
						coupon_expire_notice_state=1;
					} else {
						coupon_expire_notice_state=0;
					}
					break;
				case R.id.sb_xttx:
					if (isChecked) {
						sys_msg_state=1;
					} else {
						sys_msg_state=0;
					}
					break;
			}
			// Sends all three states, not just the changed one. For example, turning sb_ddtx off
			// while the others are on posts order 0, sys 1 and coupon 1.
			SetPushStateAction();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	protected void onResload() {
		tv_title_top.setText("消息推送通知");
		GetPushStateAction();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fourset_grxx_ts);
		ButterKnife.bind(this);
		// Needed so onMessageEvent receives events, and matched by the unregister in onDestroy.
		EventBus.getDefault().register(this);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops pending requests tagged with this activity, so their callbacks do not touch views
		// after the screen is gone.
		OkHttpUtils.getInstance().cancelTag(this);
		EventBus.getDefault().unregister(this);
	}

	///////////////       eventbus通信           /////////////////////
	/**
	 * EventBus
	 *
	 * @param eventBean
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventBean eventBean) {
		// Type 0 is accepted but does nothing, and any other type is ignored.
		switch (eventBean.getType()) {
			case 0:

				break;
		}
	}


	/**
	 * 推送通知设置
	 */
	public void SetPushStateAction(){
		// Builds the request with the three current int states and serializes it through the
		// shared Gson from CommonCallback.
		new Router<SetPushStateAction>().CommonPost(CommonCallback.buildGson().toJson(new SetPushStateActionSend()
				.setPrm(new SetPushStateActionSend.PrmBean()
						.setCoupon_expire_notice_state(coupon_expire_notice_state)
						.setSys_msg_state(sys_msg_state)
						.setOrder_notice_state(order_notice_state)
				)
		), this).
				execute(new CommonCallback<String>(this) {
					@Override
					public void onResponse(String response, int id) {
						SetPushStateAction bean = CommonCallback.buildGson().fromJson(response, SetPushStateAction.class);
					}
				});
	}

	/**
	 * 推送通知设置获取
	 */
	public void GetPushStateAction(){
		new Router<GetPushStateAction>().CommonPost(CommonCallback.buildGson().toJson(new GetPushStateActionSend()
				.setPrm(new GetPushStateActionSend.PrmBean()
				)
		), this).
				execute(new CommonCallback<String>(this) {
					@Override
					public void onResponse(String response, int id) {
						GetPushStateAction bean = CommonCallback.buildGson().fromJson(response, GetPushStateAction.class);
						sys_msg_state=bean.getPld().getSysMsgState();
						order_notice_state = bean.getPld().getOrderNoticeState();
						coupon_expire_notice_state = bean.getPld().getCouponExpireNoticeState();
						// setChecked fires onCheckedChanged whenever the state actually changes.
						// Because firstIn is still 0 here, those calls do not post back.
						sb_xttx.setChecked(sys_msg_state==1);
						sb_ddtx.setChecked(order_notice_state==1);
						sb_kqtx.setChecked(coupon_expire_notice_state==1);
						// Set only after all three switches reflect the server, so that from now
						// on only user toggles (or later setChecked calls) trigger a send.
						firstIn=1;
					}
				});
	}


}
