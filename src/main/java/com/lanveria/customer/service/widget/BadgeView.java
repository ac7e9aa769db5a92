/*
 * Draws a red count badge over the top-right corner of a TextView. The count picks the shape: a
 * dot for zero or less, a circle for 1 to 9, and a wider rounded rectangle for 10 or more, clamped
 * to 99. updateBadge derives the size and text size from the count, and layoutBadge turns that
 * into badgeRect. onSizeChanged supplies the view width that all positions depend on.
 * setTargetView can wrap any view in a FrameLayout so the badge floats above it.
 */
package com.lanveria.customer.service.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torveto.R;

public class BadgeView extends TextView {

    private Paint backgroundPaint;

    private Paint textPaint;

    private int badgeWidth;
    private int badgeHeight;
    private int badgeRadius;
    private int unitSize;
    private int count;
    private RectF badgeRect;

    /**
     * Default color, replaced by the badge_color attribute when one is given.
     */
    public int badgeColor = Color.parseColor("#FD3737");

    private int paddingTop;
    private int paddingRight;
    private int viewWidth;
    private int viewHeight;

    private Context context;

    /**
     * Starts from the badge_none_show attribute, but any count above zero forces it on in the
     * constructor.
     */
    boolean showBadge;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

		final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.lanveria_kefu_BadgeView);
        paddingTop = array.getDimensionPixelOffset(R.styleable.lanveria_kefu_BadgeView_badge_padding_top, 0);
        paddingRight = array.getDimensionPixelOffset(R.styleable.lanveria_kefu_BadgeView_badge_padding_right, 0);
        count = array.getInteger(R.styleable.lanveria_kefu_BadgeView_badge_count, 0);
        showBadge = array.getBoolean(R.styleable.lanveria_kefu_BadgeView_badge_none_show, false);
        badgeColor = array.getColor(R.styleable.lanveria_kefu_BadgeView_badge_color, badgeColor);
        // A positive count always shows the badge, whatever badge_none_show said.
        if (count > 0) {
            showBadge = true;
        }
        // Runs only after every attribute is read, because the paints take badgeColor and the
        // first layout uses count and both paddings.
        setup();
            array.recycle();


    }

    private int dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; at density 2.75, 1dp gives 3.25, stored as 3.
        return (int) ((dp * density) + 0.5f);
    }

    private void setup() {

        initPaints();
    }

    private void initPaints() {
        unitSize = dpToPx(1);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(badgeColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        updateBadge();
    }

    private void updateBadge() {

        if (this.count > 99) {
            // The clamp keeps the label to two digits, so the wide size always fits; 150 is shown
            // as 99.
            this.count = 99;
        }

        // Width or height set earlier by setBadgeWidth or setBadgeHeight is lost here whenever the
        // count or a padding changes.
        if (this.count >= 10) {
            this.badgeWidth = this.unitSize * BadgeUtils.getWideWidth(context);
            this.badgeHeight = this.unitSize * BadgeUtils.getBadgeSize(context);
        } else if (this.count > 0) {
            this.badgeWidth = this.unitSize * BadgeUtils.getBadgeSize(context);
            this.badgeHeight = this.unitSize * BadgeUtils.getBadgeSize(context);
        } else {
            this.badgeHeight = this.badgeWidth = this.unitSize * BadgeUtils.getDotSize(context);

        }
        this.badgeRadius = this.badgeWidth / 2;
        // The label is 80% of the badge height, e.g. 12.8 for a 16 px badge, and this overrides
        // any setBadgeTextSize value.
        textPaint.setTextSize(this.badgeHeight * 0.8f);
        layoutBadge();
    }

    public BadgeView setBadgePaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        updateBadge();
        return this;
    }

    /**
     * Only redraws, because visibility does not change the badge geometry.
     */
    public BadgeView setShowBadge(boolean isShow) {
        this.showBadge = isShow;
        invalidate();
        return this;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public BadgeView setBadgeShown(boolean isShow) {
        return setShowBadge(isShow);
    }

    public boolean isBadgeShown() {
        return isShowBadge();
    }

    public BadgeView setBadgeWidth(int width) {
        this.badgeWidth = width;
        this.badgeRadius = width / 2;
        layoutBadge();
        return this;
    }

    public BadgeView setBadgeHeight(int height) {
        this.badgeHeight = height;
        layoutBadge();
        return this;
    }

    private void layoutBadge() {
        // Right-aligned with paddingRight and pushed down by paddingTop; with viewWidth 100, width
        // 20, right 4 and top 2 the rect spans x 76 to 96 from y 2. Before the first onSizeChanged
        // viewWidth is 0, so the rect lies left of the view.
        this.badgeRect = new RectF(this.viewWidth - this.badgeWidth - paddingRight, paddingTop,
                viewWidth - paddingRight, badgeHeight + paddingTop);
        invalidate();
    }

    public BadgeView setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    public BadgeView setBadgeTextSize(float size) {
        textPaint.setTextSize(size);
        invalidate();
        return this;
    }

    /** The badge's distance from the right edge of the view it sits on. */
    public BadgeView setBadgeOffset(int offset) {
        return setBadgePaddingRight(offset);
    }

    public BadgeView setBadgePaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        updateBadge();
        return this;
    }


    public BadgeView setBadgeCount(int count) {
        this.count = count;
		updateBadge();
        return this;
    }

    /**
     * Parses the TextView's own text, not the badge count field, and returns null when that text
     * is not a whole number.
     */
    public Integer getBadgeCount() {
       if (this.getText() == null) {
           return null;
       }
	   String str = this.getText().toString();
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {


        if (showBadge) {

            // The circle's center matches the rect center; radius is half the width, so counts 1
            // to 9 and the dot draw as round shapes.
            if (this.count < 10) {
                canvas.drawCircle(viewWidth - badgeWidth / 2 - paddingRight, badgeHeight / 2 + paddingTop, badgeRadius, backgroundPaint);

            } else {
                // badgeRect is rebuilt from the badge size and paddings whenever the view size, the
                // count or a padding changes.
                canvas.drawRoundRect(badgeRect, (int) ((double) (badgeWidth) * 0.6), (int) ((double) (badgeWidth) * 0.6), backgroundPaint);
            }
            // A dot (count zero or less) is drawn with no number.
            if (this.count > 0) {

	            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
                // Because fontMetrics top is negative, this centers the text vertically: height
                // 16, top -15, bottom 4 gives (16 - 4 + 15) / 2 = 13.
                int baseline = (badgeHeight + 0 - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                canvas.drawText(this.count + "", viewWidth - badgeWidth / 2 - paddingRight, baseline + paddingTop, textPaint);
            }
        }
        // Called last, so the TextView's own text is painted above the badge.
        super.onDraw(canvas);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
		// The badge position depends on the view width, which is first known here.
		this.badgeRect = new RectF(this.viewWidth - this.badgeWidth - paddingRight, paddingTop,
                viewWidth - paddingRight, badgeHeight + paddingTop);

    }

    public void setTargetView(View targetView) {
        // Detaching first keeps the badge from having two parents, which addView refuses.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this); // 移除
        }
        if (targetView == null) {
            return;
        } else {

            // A FrameLayout parent can host the badge directly; it is added last, so it draws on
            // top of the target.
            if (targetView.getParent() instanceof FrameLayout) {
                ((FrameLayout) targetView.getParent()).addView(this);
            } else if (targetView.getParent() instanceof ViewGroup) {
                ViewGroup parentContainer = (ViewGroup) targetView.getParent();
                int childIndex = parentContainer.indexOfChild(targetView);
                // The target must leave its parent before the new wrapper can adopt it.
                parentContainer.removeView(targetView);
                FrameLayout badgeContainer = new FrameLayout(context);
                ViewGroup.LayoutParams parentLayoutParams = targetView.getLayoutParams();
                badgeContainer.setLayoutParams(parentLayoutParams);
                targetView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The wrapper takes the target's slot and layout params, so siblings stay in place
                // while the target fills the wrapper.
                parentContainer.addView(badgeContainer, childIndex, parentLayoutParams);
                badgeContainer.addView(targetView);
                badgeContainer.addView(this);
            } else if (targetView.getParent() == null) {
                // The badge stays detached when the target has no parent.
                Log.e(BadgeView.class.getSimpleName(), "ParentView is needed");
            }
        }

    }
}
