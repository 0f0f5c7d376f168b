/*
 * Maps this module's three data-binding layouts to their generated binding classes, and lists
 * other modules' mappers for the data binding library to consult as well. Two lookups cooperate.
 * layoutTagMap turns a tag string such as "layout/layout_iqa_0" into an R.layout id. layoutIdMap
 * turns an R.layout id into a local index from 1 to 3, which getDataBinder switches on after
 * checking the view's tag.
 */
package com.briretia.paylater;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityPersonalInformationEditBinding;
import databinding.IqaCameraBinding;
import databinding.LayoutIqaBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYPERSONALINFORMATIONEDIT = 1;
    private static final int LAYOUT_LAYOUTIQA = 2;
    private static final int LAYOUT_FRAGMENTOCRIQACAMERA = 3;
    /**
     * Keys are R.layout ids and values are the local indices above. SparseIntArray.get returns 0
     * for an id it does not hold, which getDataBinder treats as a layout this mapper does not own.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(3);

    public DataBinderMapperImpl() {
    }

    /**
     * A nested holder, so layoutTagMap is built only when getLayoutId first touches it, since Java
     * initializes a nested class lazily.
     */
    private abstract static class LayoutTagLookup {
        final static HashMap layoutTagMap = new HashMap(3);

        static {
            layoutTagMap.put("layout/activity_personal_information_edit_0", R.layout.activity_personal_information_edit);
            layoutTagMap.put("layout/layout_iqa_0", R.layout.layout_iqa);
            layoutTagMap.put("layout/fragment_ocr_iqa_camera_0", R.layout.fragment_ocr_iqa_camera);
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below, and the list keeps them in this
        // order.
        List<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(7);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.briretia.biometrics.DataBinderMapperImpl());
        arrayList.add(new com.briretia.commonbiz.DataBinderMapperImpl());
        arrayList.add(new com.briretia.core.DataBinderMapperImpl());
        arrayList.add(new com.briretia.flowengine.DataBinderMapperImpl());
        arrayList.add(new com.briretia.payment.DataBinderMapperImpl());
        arrayList.add(new com.briretia.payment.v1.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        // A null tag or one that is not in the map yields 0. For example, "layout/layout_iqa_0"
        // gives R.layout.layout_iqa and "x" gives 0.
        if (str == null || (num = (Integer) LayoutTagLookup.layoutTagMap.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    static {
        layoutIdMap.put(R.layout.activity_personal_information_edit, LAYOUT_ACTIVITYPERSONALINFORMATIONEDIT);
        layoutIdMap.put(R.layout.layout_iqa, LAYOUT_LAYOUTIQA);
        layoutIdMap.put(R.layout.fragment_ocr_iqa_camera, LAYOUT_FRAGMENTOCRIQACAMERA);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For example, R.layout.layout_iqa gives 2, while a layout from another module gives 0 and
        // falls through to return null.
        int localLayoutId = layoutIdMap.get(layoutId);
        if (localLayoutId > 0) {
            Object tag = view.getTag();
            // An owned layout whose view has no tag throws instead of returning null.
            if (tag != null) {
                switch (localLayoutId) {
                    case LAYOUT_ACTIVITYPERSONALINFORMATIONEDIT /* 1 */:
                        // The tag must equal this exact string; any other tag throws
                        // IllegalArgumentException naming the tag received.
                        if (!"layout/activity_personal_information_edit_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for activity_personal_information_edit is invalid. Received: " + tag);
                        }
                        return new ActivityPersonalInformationEditBinding(dataBindingComponent, view);
                    case LAYOUT_LAYOUTIQA /* 2 */:
                        if (!"layout/layout_iqa_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for layout_iqa is invalid. Received: " + tag);
                        }
                        return new LayoutIqaBinding(dataBindingComponent, view);
                    case LAYOUT_FRAGMENTOCRIQACAMERA /* 3 */:
                        if (!"layout/fragment_ocr_iqa_camera_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_ocr_iqa_camera is invalid. Received: " + tag);
                        }
                        return new IqaCameraBinding(dataBindingComponent, view);
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Binds nothing for the views of an owned layout. It returns null for a null or empty array,
     * an unowned layout, or a tagged first view, and throws only when an owned layout's first view
     * has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
