// Stand-in for BGA photo picker's BGANinePhotoLayout (cn.bingoogolapple.photopicker): only the members
// this app calls (RoadRescueAdapter, MyRoadRescueActivity, RoadRescueDetaledActivty,
// SubscribeRepairDetailed). A grid of square ImageViews, three per row, pictures loaded through Glide.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends LinearLayout {
    private static final int COLUMNS = 3;
    private ArrayList<String> photos = new ArrayList<>();
    private Delegate delegate;

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No custom XML attributes are read from attrs, so the column count and the gap stay fixed
        // here, unlike the library, which takes these from layout attributes.
        setOrientation(VERTICAL);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Shows one picture per URL; hides the layout when the list is empty. */
    public void setData(ArrayList<String> photos) {
        this.photos = photos == null ? new ArrayList<String>() : photos;
        removeAllViews();
        setVisibility(this.photos.isEmpty() ? GONE : VISIBLE);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        // Every count, even a single photo, goes into the three-column grid here, while the
        // library can show a lone photo as one larger image.
        for (int i = 0; i < this.photos.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int position = i;
            ImageView iv = new SquareImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(0xFFE0E0E0);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickNinePhotoItem(BGANinePhotoLayout.this, v, position,
                                BGANinePhotoLayout.this.photos.get(position), BGANinePhotoLayout.this.photos);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(gap / 2, gap / 2, gap / 2, gap / 2);
            row.addView(iv, lp);
            Glide.with(getContext()).load(this.photos.get(i)).into(iv);
        }
        // the last row keeps its cells one third wide
        if (row != null) {
            for (int k = row.getChildCount(); k < COLUMNS; k++) {
                row.addView(new View(getContext()), new LayoutParams(0, 0, 1));
            }
        }
    }

    public ArrayList<String> getData() {
        return photos;
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            int w = getMeasuredWidth();
            setMeasuredDimension(w, w);
        }
    }
}
