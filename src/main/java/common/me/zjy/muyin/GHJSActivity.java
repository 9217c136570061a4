/*
 * Shows a technician list handed over as a sticky EventBus event of type 6. The event's object
 * carries the list and object2 carries an int duration, and both are given to an XQYDAdapter.
 * Tapping ll_c in a row flips that technician's choice flag. Tapping ll_bac in a row opens
 * JSXQActivity with the technician's id. ll_btn posts the same list object, with its flags as
 * toggled, as a type 10 event and closes the screen. Because the subscription is sticky, an event
 * posted before this activity exists is still delivered when it registers.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.res.GetTechnicianListAction;
import common.me.zjy.muyin.adapter.XQYDAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更换技师
 */
public class GHJSActivity extends BaseActivity {
	private XQYDAdapter adapter;


	@OnClick({R.id.iv_bac,R.id.ll_btn })
	void onc(View v) {
		switch (v.getId()) {
			case R.id.iv_bac:
				finish();
				break;
			case R.id.ll_btn:
				// technician_list is the very list received in the type 6 event, so the receiver
				// sees the toggled choice flags. It is null if no such event arrived.
				EventBus.getDefault().post(new EventBean().setType(10).setObject(technician_list));
				finish();
				break;
		}
	}



	@BindView(R.id.tv_title_top)
	TextView tv_title_top;
	@BindView(R.id.iv_bac)
	ImageView iv_bac;
	@BindView(R.id.rv)
	RecyclerView mRecyclerView;
	/**
	 * Copied from the event's object2 and passed to the adapter.
	 */
	int duration;
	List<GetTechnicianListAction.PldBean.TechnicianListBean> technician_list;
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
		tv_title_top.setText("更换技师");
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ghjs);
		ButterKnife.bind(this);
		// A pending sticky event can be delivered during register itself. This has to come after
		// ButterKnife.bind, because the handler uses mRecyclerView.
		EventBus.getDefault().register(this);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		OkHttpUtils.getInstance().cancelTag(this);
		EventBus.getDefault().unregister(this);
	}

	///////////////       eventbus通信           /////////////////////
	/**
	 * EventBus
	 *
	 * @param eventBean
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventBean eventBean) {
		switch (eventBean.getType()) {
			//技师列表
			case 6:
				// Clears every sticky event, not only this one, so it is not delivered again on a
				// later registration.
				EventBus.getDefault().removeAllStickyEvents();
				technician_list = (List<GetTechnicianListAction.PldBean.TechnicianListBean>) eventBean.getObject();
				// object2 must hold an Integer. A null here fails on unboxing.
				duration= (int) eventBean.getObject2();
				// Builds a fresh layout manager and adapter each time a type 6 event is handled,
				// replacing any earlier list.
				initRecycle();
				adapter.setDuration(duration);
				adapter.setNewData(technician_list);
				break;
		}
	}

	/**
	 * 实例化recycle
	 */
	public void initRecycle() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
			@Override
			public boolean canScrollVertically() {
				return true;
			}
		});
		initAdapter();
	}



	/**
	 * recycle初始化adapter
	 */
	private void initAdapter() {
		// Each call creates a new adapter, and it must exist before onMessageEvent calls
		// setDuration and setNewData on it.
		adapter = new XQYDAdapter(this);
		adapter.setType(1);
		adapter.openLoadAnimation();
		mRecyclerView.setAdapter(adapter);
		setemptyv(adapter);
		//adapter中的布局(item)的点击事件
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {

			}
		});
		//adapter中的布局(item)中的所有控件的 点击事件
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

			@Override
			public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
				switch (view.getId()) {
					case R.id.ll_bac:
						Bundle b=new Bundle();
						// Only the technician's id is passed, under the key technician_id.
						b.putString("technician_id",((GetTechnicianListAction.PldBean.TechnicianListBean) baseAdapter.getItem(position)).getId());
						openActivity(JSXQActivity.class,b);
						break;
					case R.id.ll_c:
						GetTechnicianListAction.PldBean.TechnicianListBean bean = (GetTechnicianListAction.PldBean.TechnicianListBean) baseAdapter.getItem(position);
						// Flags are toggled independently, so several technicians can be chosen at
						// once. notifyDataSetChanged redraws every row.
						bean.setChoice(!bean.isChoice());
						baseAdapter.notifyDataSetChanged();
						break;
				}
			}

		});
		// Paging is switched off and marked finished, so the list shows only what the event
		// delivered.
		adapter.setEnableLoadMore(false);

		adapter.loadMoreEnd();
	}






}
