/*
 * Maps this module's data-binding layouts to their binding classes and back. getDataBinder turns a
 * layout ID into a local index from 1 to 8 through layoutIdLookup, checks the view's tag against
 * the one tag string expected for that index, and builds the matching binding. getLayoutId goes
 * the other way, from a tag string to a layout ID, through LayoutTagLookup. collectDependencies
 * returns mappers from other modules, which are not consulted here.
 */
package com.briretia.payment.v1;

import databinding.BaseAddPaymentMethodBinding;
import databinding.BindBankAccountFormBinding2;
import databinding.BindCardBinding;
import databinding.BindCardFormBinding;
import databinding.LinkBankTransitionBinding;
import databinding.PaymentMethodMultiTypeBinding;
import databinding.PaymentMethodPromotionBinding;
import databinding.QueryDeleteBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout ID to local index 1 to 8; SparseIntArray.get returns 0 for an ID that is not in the
     * table, which getDataBinder reads as not one of these layouts.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(8);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the four mappers added below; each call builds new mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.briretia.commonbiz.DataBinderMapperImpl());
        result.add(new com.briretia.core.DataBinderMapperImpl());
        result.add(new com.briretia.flowengine.DataBinderMapperImpl());
        return result;
    }

    /**
     * As a nested holder class, its map is built when getLayoutId first touches it rather than
     * when the outer class loads.
     */
    private abstract static class LayoutTagLookup {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(8);

        static {
            // Each key is the same string the matching case in getDataBinder compares against, so
            // adding a layout means adding a tag here, an index below and a case in the switch.
            tagToLayoutId.put("layout/activity_base_add_payment_method_v1_0", R.layout.activity_base_add_payment_method_v1);
            tagToLayoutId.put("layout/activity_payment_method_multi_type_v1_0", R.layout.activity_payment_method_multi_type_v1);
            tagToLayoutId.put("layout/activity_query_delete_0", R.layout.activity_query_delete);
            tagToLayoutId.put("layout/fragment_link_bank_transition_0", R.layout.fragment_link_bank_transition);
            tagToLayoutId.put("layout/layout_bind_bank_account_form_v1_0", R.layout.layout_bind_bank_account_form_v1);
            tagToLayoutId.put("layout/layout_bind_card_0", R.layout.layout_bind_card);
            tagToLayoutId.put("layout/layout_bind_card_form_v1_0", R.layout.layout_bind_card_form_v1);
            tagToLayoutId.put("layout/layout_payment_method_promotion_0", R.layout.layout_payment_method_promotion);
        }
    }

    static {
        // Indices must stay in step with the switch cases; for example, layout_bind_card maps to
        // 6, and case 6 builds BindCardBinding.
        layoutIdLookup.put(R.layout.activity_base_add_payment_method_v1, 1);
        layoutIdLookup.put(R.layout.activity_payment_method_multi_type_v1, 2);
        layoutIdLookup.put(R.layout.activity_query_delete, 3);
        layoutIdLookup.put(R.layout.fragment_link_bank_transition, 4);
        layoutIdLookup.put(R.layout.layout_bind_bank_account_form_v1, 5);
        layoutIdLookup.put(R.layout.layout_bind_card, 6);
        layoutIdLookup.put(R.layout.layout_bind_card_form_v1, 7);
        layoutIdLookup.put(R.layout.layout_payment_method_promotion, 8);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // An ID missing from the table gives 0, skips the whole block and falls through to return
        // null.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout, a missing tag throws a RuntimeException instead of returning
            // null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // A known index with the wrong tag throws; for example, index 6 with the tag
            // layout/layout_bind_card_form_v1_0 fails with a message naming layout_bind_card.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_base_add_payment_method_v1_0".equals(tag)) {
                        return new BaseAddPaymentMethodBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base_add_payment_method_v1 is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_payment_method_multi_type_v1_0".equals(tag)) {
                        return new PaymentMethodMultiTypeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_method_multi_type_v1 is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_query_delete_0".equals(tag)) {
                        return new QueryDeleteBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_query_delete is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_link_bank_transition_0".equals(tag)) {
                        return new LinkBankTransitionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_link_bank_transition is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/layout_bind_bank_account_form_v1_0".equals(tag)) {
                        return new BindBankAccountFormBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bind_bank_account_form_v1 is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/layout_bind_card_0".equals(tag)) {
                        return new BindCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bind_card is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/layout_bind_card_form_v1_0".equals(tag)) {
                        return new BindCardFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bind_card_form_v1 is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/layout_payment_method_promotion_0".equals(tag)) {
                        return new PaymentMethodPromotionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_payment_method_promotion is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and no case builds a binding here, so a known
        // layout with a tagged first view still returns null while an untagged one throws.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0; for example, layout/layout_bind_card_0 gives
        // R.layout.layout_bind_card.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
