/*
 * A horizontal counter built from three text cells, minus, count and plus, in which clicks on the
 * outer cells change a count held by the view. The count starts at 1. Each accepted click updates
 * the shown text and then notifies the listener, while a click at a limit changes nothing and
 * notifies no one.
 */
package common.me.zjy.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减器：“-”和“+”之间显示数量，最少 1，最多不超过 setGoods_storage 与 setGoods_storage2
 * 中较小的一个；数量变了就通知 OnAmountChangeListener。
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private int amount = 1;
    /**
     * Both caps start at Integer.MAX_VALUE, so while neither is set only the floor of 1 limits the
     * count.
     */
    private int goods_storage = Integer.MAX_VALUE;
    private int goods_storage2 = Integer.MAX_VALUE;
    private OnAmountChangeListener mListener;
    private final TextView btnDecrease;
    private final TextView btnIncrease;
    private final TextView tvAmount;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Each cell is a 28 dp square, which is 56 pixels at density 2.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        btnDecrease = cell(context, "-", size);
        // The cells are added in call order, and that order fixes the left-to-right layout.
        tvAmount = cell(context, String.valueOf(amount), size);
        btnIncrease = cell(context, "+", size);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    private TextView cell(Context context, String text, int size) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(0xFF333333);
        addView(tv, new LayoutParams(size, size));
        return tv;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    /**
     * 库存上限
     */
    public void setGoods_storage(int goods_storage) {
        // A cap set below the current amount does not lower the amount. It only blocks further
        // increases, while decreases still work.
        this.goods_storage = goods_storage;
    }

    /**
     * 第二个上限（如当前空闲的技师数）
     */
    public void setGoods_storage2(int goods_storage2) {
        this.goods_storage2 = goods_storage2;
    }

    @Override
    public void onClick(View v) {
        // The cap is read on every click, so new limits apply at once: with caps 5 and 3, plus
        // stops at 3.
        int max = Math.min(goods_storage, goods_storage2);
        // A click on the count cell matches neither button, so it returns without notifying.
        if (v == btnDecrease && amount > 1) {
            amount--;
        } else if (v == btnIncrease && amount < max) {
            amount++;
        } else {
            return;
        }
        // The text is updated before the listener runs, so the view already shows the new amount
        // when the listener is called.
        tvAmount.setText(String.valueOf(amount));
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }
}
