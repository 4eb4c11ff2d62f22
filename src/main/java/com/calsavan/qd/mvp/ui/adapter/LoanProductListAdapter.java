/*
 * Lists products as one text row each, and reports a tap with the adapter, the row view and the
 * position. setNewData replaces the list and redraws every row. When the list is empty and an
 * empty view is set, that view becomes the single row.
 */
package com.calsavan.qd.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.calsavan.qd.R;
import com.calsavan.qd.mvp.http.entity.IndexDataBean.HotProductListEntity;

// While there are no products, the empty view is the one item.
public class LoanProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public interface OnItemClickListener {
    void onItemClick(LoanProductListAdapter adapter, View view, int position);
  }

  /**
   * Never null, because setNewData replaces null with an empty list. The adapter keeps the list
   * object it is given.
   */
  private List<HotProductListEntity> data = new ArrayList<>();
  private View emptyView;
  private OnItemClickListener onItemClickListener;

  public void setNewData(List<HotProductListEntity> data) {
    this.data = data == null ? new ArrayList<>() : data;
    notifyDataSetChanged();
  }

  public List<HotProductListEntity> getData() { return data; }

  public void setEmptyView(View emptyView) { this.emptyView = emptyView; }

  public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }

  @Override
  public int getItemCount() {
    // Three cases: empty with an empty view gives 1 row, empty without one gives 0 rows, and
    // otherwise the count is the list size, such as 3 for 3 products.
    return data.isEmpty() && emptyView != null ? 1 : data.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Type 1 means the empty view and type 0 a product row. Type 1 appears only while the data is
    // empty, so it never mixes with products.
    return data.isEmpty() ? 1 : 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The one emptyView instance becomes the holder's item view. This works because there is at
    // most one such row.
    return new RecyclerView.ViewHolder(viewType == 1 ? emptyView
        : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loan_product, parent, false)) {};
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The empty view has nothing to bind; it keeps whatever the caller put in it.
    if (data.isEmpty()) return;
    ((TextView) holder.itemView).setText(data.get(position).getName());
    // The position is captured at bind time. It stays correct because every data change goes
    // through notifyDataSetChanged, which rebinds all rows.
    holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(this, v, position));
  }
}
