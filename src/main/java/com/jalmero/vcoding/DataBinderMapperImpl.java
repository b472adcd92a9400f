/*
 * Maps a layout resource id to the generated binding class for that layout. The static table turns
 * the resource id into a small index, and getDataBinder checks the root view's tag against the
 * expected layout tag before it builds the binding. An unknown layout id gives null, while a known
 * id whose view has a missing or mismatched tag throws. collectDependencies returns one further
 * mapper, from the androidx base adapters library, as a dependency for the data binding framework.
 */
package com.jalmero.vcoding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityConnectBinding;
import app.binding.ActivityGroupBinding;
import app.binding.ActivityGuideBinding;
import app.binding.ChipBinding;
import app.binding.ItemSpeechRememberRecyclerviewBinding;
import app.binding.ListItemBinding;
import app.binding.ListItemBinding2;
import app.binding.RowSttTextBinding;
import app.binding.SeekBarsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are local indices 1 to 9 used by the switch in
     * getDataBinder. The capacity of 9 matches the entries below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(9);

    static {
        // Each index must be unique and have a matching case in getDataBinder. SparseIntArray.get
        // returns 0 for an absent key, so the indices start at 1 to keep 0 free to mean "not
        // registered".
        layoutIds.put(R.layout.activity_connect, 1);
        layoutIds.put(R.layout.activity_group, 2);
        layoutIds.put(R.layout.activity_guide, 3);
        layoutIds.put(R.layout.activity_model, 4);
        layoutIds.put(R.layout.activity_setting, 5);
        layoutIds.put(R.layout.activity_speech, 6);
        layoutIds.put(R.layout.item_speech_ready_recyclerview, 7);
        layoutIds.put(R.layout.item_speech_remember_recyclerview, 8);
        layoutIds.put(R.layout.row_stt_text, 9);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single dependency added below.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // For a layout that is not in the table, such as activity_splash, get returns 0, the check
        // below fails and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view has to carry the tag that data binding writes for the layout, of the
            // form layout/<name>_0, and the binding is built only on an exact match. A null tag
            // fails before any case is tried.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Several indices build a class whose name differs from its layout: activity_model
            // builds ListItemBinding, activity_setting SeekBarsBinding, activity_speech
            // ListItemBinding2 and item_speech_ready_recyclerview ChipBinding. The activities cast
            // the result to these same classes, so a change here must be matched there.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_connect_0".equals(tag)) {
                        return new ActivityConnectBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_connect is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_group_0".equals(tag)) {
                        return new ActivityGroupBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_guide_0".equals(tag)) {
                        return new ActivityGuideBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_model_0".equals(tag)) {
                        return new ListItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_model is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SeekBarsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_speech_0".equals(tag)) {
                        return new ListItemBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_speech is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/item_speech_ready_recyclerview_0".equals(tag)) {
                        return new ChipBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_speech_ready_recyclerview is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/item_speech_remember_recyclerview_0".equals(tag)) {
                        return new ItemSpeechRememberRecyclerviewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_speech_remember_recyclerview is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/row_stt_text_0".equals(tag)) {
                        return new RowSttTextBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for row_stt_text is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in the table, because each of the nine cases
        // either returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array returns null before the table is read.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}
