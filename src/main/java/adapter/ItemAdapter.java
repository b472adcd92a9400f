/*
 * Feeds a RecyclerView from one layout: every row inflates layoutId, and binding a row hands the
 * shared ItemViewModel and the row's position to the row binding, which reads its own entry from
 * the view model. items only supplies the row count, so it needs the same length as the list the
 * row binding reads.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChipBindingBase;
import app.binding.ChipItemBindingBase;
import app.voice.control.ItemViewModel;

import java.util.List;

/** One list of the speech screen: a row binding of layoutId per entry of items, bound by position. */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public final ItemViewModel viewModel;
    public final List items;
    public final int layoutId;

    public ItemAdapter(ItemViewModel viewModel, List items, int layoutId) {
        this.viewModel = viewModel;
        this.items = items;
        this.layoutId = layoutId;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public Holder(ViewDataBinding binding) {
            // The inflated layout's root becomes the row view, so the binding and its view stay
            // paired for the holder's whole life.
            super(binding.mRoot);
            this.binding = binding;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), layoutId, parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The two binding bases are told apart at runtime, and the else branch casts without
        // checking, so layoutId must inflate one of the two; setValue both stores the position and
        // schedules the rebind.
        if (holder.binding instanceof ChipBindingBase) {
            ChipBindingBase binding = (ChipBindingBase) holder.binding;
            binding.viewModel = viewModel;
            binding.setValue(position);
        } else {
            ChipItemBindingBase binding = (ChipItemBindingBase) holder.binding;
            binding.viewModel = viewModel;
            binding.setValue(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
