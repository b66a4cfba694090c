package com.velnora.lewaimai.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class MyViewGroup  extends ViewGroup{
	/**
	 * Added before every child except the first in the group, but not before the first child of a
	 * wrapped row.
	 */
	private int extraGap=10;
	public MyViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public MyViewGroup(Context context) {
		super(context);

	}
	private static final int SPACING = 8;
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		int row = 0;// which row lay you view relative to parent
		// Children are placed in this group's own coordinates, which start at 0 whatever l and t
		// (the group's place in its parent) are.
		int lengthX = 0;    // right position of child relative to parent
		int lengthY = 0;    // bottom position of child relative to parent
		for (int i = 0; i < count; i++) {
			View child = this.getChildAt(i);
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			if (i == 0) {
				lengthX += width + SPACING;  //calculate right position relative to parent
			} else {
				//在屏幕宽度显示不全的时候，留出间隙
				lengthX += width + SPACING + extraGap;
			}
			// Row bottom uses the current child's height, so rows line up only if children share a
			// height. Example with height 40: row 1 bottom = 1*48+8+8+40 = 104 and top 64.
			lengthY =   row * (height + SPACING) + SPACING + SPACING + height; //calculate bottom position relative to parent
			// On overflow the child moves to column 0 of the next row, with no extraGap.
			if (lengthX > r - l) { //if the right position larger than the max width (ie.  the width of parent)
				lengthX = width + SPACING; //calculate right position respect to column 0;
				row++;
				lengthY =   row * (height + SPACING) + SPACING + SPACING + height;
			}
			child.layout(lengthX - width, lengthY - height, lengthX, lengthY);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int x = 0;
		int y = 0;
		// Height is (last child height + 4*SPACING) * rows. Example with height 40 and 2 rows:
		// (40+32)*2 = 144.
		int row = 1;
		for (int index = 0; index < getChildCount(); index++) {
			View child = getChildAt(index);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			x += child.getMeasuredWidth()+SPACING+(index == 0 ? 0 : extraGap);
			y = SPACING + child.getMeasuredHeight() + SPACING;
			// Wraps on the spec width, while onLayout wraps on r - l.
			if(x > width){
				row ++;
				x = child.getMeasuredWidth()+SPACING;
			}

		}
		y += SPACING;//get the exact height
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize((y+SPACING) * row, heightMeasureSpec));
	}
}
