// Stand-in for XRecyclerView's XRecyclerView: a RecyclerView whose header/footer views sit outside
// the app's adapter (in a wrapping adapter), with paging: while currentPage < totalPage, scrolling
// to the end reports onLoadMore(currentPage + 1). Pull-to-refresh comes from XRecyclerContentLayout.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 10000;
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE + 20000;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private final WrapAdapter wrapAdapter = new WrapAdapter();
    private Adapter inner;
    private TextView loadMoreView;
    private OnRefreshAndLoadMoreListener listener;
    private int currentPage = 1;
    private int totalPage = 1;
    private boolean loadingMore;
    XRecyclerContentLayout contentLayout;

    private final AdapterDataObserver innerObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            dataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            dataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            dataChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            dataChanged();
        }
    };

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore(int page);
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView verticalLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        return this;
    }

    /** Headers, footers and the load-more row span the whole width. */
    @Override
    public void setAdapter(Adapter adapter) {
        if (inner != null) inner.unregisterAdapterDataObserver(innerObserver);
        inner = adapter;
        inner.registerAdapterDataObserver(innerObserver);
        super.setAdapter(wrapAdapter);
    }

    public void addHeaderView(View view) {
        headers.add(fullWidth(view));
        dataChanged();
    }

    public void addFooterView(View view) {
        footers.add(fullWidth(view));
        dataChanged();
    }

    public void removeAllFootView() {
        footers.clear();
        dataChanged();
    }

    /** Shows a row under the list telling whether more pages are loading or left. */
    public void useDefLoadMoreView() {
        loadMoreView = new TextView(getContext());
        loadMoreView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        loadMoreView.setPadding(pad, pad, pad, pad);
        fullWidth(loadMoreView);
        dataChanged();
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        if (contentLayout != null) contentLayout.refreshEnabled(enabled);
    }

    /** Records the page just loaded (ending any refresh or load-more) and the page count. */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        loadingMore = false;
        updateLoadMoreView();
        if (contentLayout != null) contentLayout.refreshState(false);
    }

    void refresh() {
        if (listener != null) listener.onRefresh();
        else if (contentLayout != null) contentLayout.refreshState(false);
    }

    boolean isEmpty() {
        return headers.size() + footers.size() + (inner == null ? 0 : inner.getItemCount()) == 0;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (listener == null || loadingMore || currentPage >= totalPage) return;
        if (!(getLayoutManager() instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= wrapAdapter.getItemCount() - 1) {
            loadingMore = true;
            updateLoadMoreView();
            listener.onLoadMore(currentPage + 1);
        }
    }

    private void dataChanged() {
        updateLoadMoreView();
        wrapAdapter.notifyDataSetChanged();
        if (contentLayout != null) contentLayout.notifyContent();
    }

    private void updateLoadMoreView() {
        if (loadMoreView == null) return;
        boolean hasItems = inner != null && inner.getItemCount() > 0;
        loadMoreView.setVisibility(hasItems ? VISIBLE : GONE);
        loadMoreView.setText(loadingMore ? "正在加载..." : currentPage < totalPage ? "上拉加载更多" : "没有更多了");
    }

    private static View fullWidth(View view) {
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Rows: headers, the app's adapter, footers, then the load-more row if used. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return headers.size() + (inner == null ? 0 : inner.getItemCount()) + footers.size()
                    + (loadMoreView == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) return TYPE_HEADER + position;
            position -= headers.size();
            int count = inner.getItemCount();
            if (position < count) return inner.getItemViewType(position);
            position -= count;
            if (position < footers.size()) return TYPE_FOOTER + position;
            return TYPE_LOAD_MORE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_LOAD_MORE) view = loadMoreView;
            else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) view = headers.get(viewType - TYPE_HEADER);
            else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) view = footers.get(viewType - TYPE_FOOTER);
            else return inner.onCreateViewHolder(parent, viewType);
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            return new ViewHolder(view) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int p = position - headers.size();
            if (p >= 0 && p < inner.getItemCount()) inner.onBindViewHolder(holder, p);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (inner != null) inner.onAttachedToRecyclerView(recyclerView);
        }
    }
}
