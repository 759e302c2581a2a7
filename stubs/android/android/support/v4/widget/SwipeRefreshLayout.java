// Working replacement for android.support.v4.widget.SwipeRefreshLayout (the served support-v4 r7 jar
// lacks it): hosts one child laid out full size; a vertical pull down while the child is scrolled to
// its top calls OnRefreshListener.onRefresh(). No progress indicator is drawn.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRefreshLayout extends ViewGroup {

	/** How far (in dp) a pull must travel to start a refresh. */
	private static final float PULL_DISTANCE_DP = 64f;

	public interface OnRefreshListener {
		void onRefresh();
	}

	private final int touchSlop;
	private final float pullDistance;
	private OnRefreshListener listener;
	private boolean refreshing;
	private float downY;
	private boolean pulling;

	public SwipeRefreshLayout(Context context) {
		this(context, null);
	}

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullDistance = PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	/** Shows or ends the refreshing state; it does not call the listener. */
	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/** The indicator's colours; no indicator is drawn, so they are not kept. */
	public void setColorScheme(int... colorResIds) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);
		View child = getChild();
		if (child != null) {
			int childWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
			int childHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
			child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		View child = getChild();
		if (child != null) {
			child.layout(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(),
					getMeasuredHeight() - getPaddingBottom());
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!canPull()) {
			pulling = false;
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!pulling && ev.getY() - downY > touchSlop) {
				pulling = true;
				pullTo(ev.getY());
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			break;
		default:
			break;
		}
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Reached only when no child took the touch: keep the gesture if a pull may follow.
			downY = ev.getY();
			pulling = false;
			return canPull();
		case MotionEvent.ACTION_MOVE:
			if (!pulling && canPull() && ev.getY() - downY > touchSlop) {
				pulling = true;
			}
			if (pulling) {
				pullTo(ev.getY());
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (pulling) {
				pullTo(ev.getY());
			}
			pulling = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			return true;
		default:
			return pulling;
		}
	}

	/** Starts a refresh once the pull has gone far enough. */
	private void pullTo(float y) {
		if (pulling && !refreshing && y - downY > pullDistance) {
			pulling = false;
			refreshing = true;
			if (listener != null) {
				listener.onRefresh();
			}
		}
	}

	private boolean canPull() {
		return isEnabled() && !refreshing && !canChildScrollUp();
	}

	private boolean canChildScrollUp() {
		View child = getChild();
		return child != null && child.canScrollVertically(-1);
	}

	private View getChild() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}
}
