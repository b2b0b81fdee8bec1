package app.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.widget.LayoutContract;

// 布局基础
public abstract class BaseConstraintView extends ConstraintLayout implements LayoutContract {
	public static final int MODE;
	
	static {
	    MODE = 0;
	}

	/**
	 * Passes the subclass's context and attributes on to ConstraintLayout.
	 */
	protected BaseConstraintView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}
}
