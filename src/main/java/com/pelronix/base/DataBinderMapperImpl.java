/*
 * Turns data-binding layout resource ids into generated binding objects for sixteen layouts, and
 * turns tag strings back into layout ids. getDataBinder maps a resource id to a case number 1 to
 * 16 through layoutIndexByResId. It then checks the root view's tag against the exact string that
 * layout expects before building the binding class. getLayoutId does the reverse lookup through
 * LayoutTagMap. Both tables are static and filled once in static initializers, so a new layout
 * needs an entry in each table plus a matching switch case.
 */
package com.pelronix.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.resources.LayoutIds;

import ui.binding.BaseDialogBottomChooseBinding;
import ui.binding.BaseDialogCommonImageBinding;
import ui.binding.BaseDialogPubBinding;
import ui.binding.BaseItemBottomChooseBinding;
import ui.binding.BaseViewCommonTopNavBarBinding;
import ui.binding.BaseViewRedPointBinding;
import ui.binding.CameraItemBinding;
import ui.binding.FolderItemBinding;
import ui.binding.FolderPickerBinding;
import ui.binding.ImageBinding;
import ui.binding.LayoutTitleBinding;
import ui.binding.ModelItemBinding;
import ui.binding.PhotoPreviewBinding;
import ui.binding.PictureItemBinding;
import ui.binding.SearchBarBinding;
import ui.binding.TitleBarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to the case number used by getDataBinder's switch.
   * SparseIntArray.get returns 0 for a key it lacks, and callers treat 0 as a layout this mapper
   * does not handle. Numbering starts at 1 so that 0 never collides with a real entry.
   */
  public static final SparseIntArray layoutIndexByResId = new SparseIntArray(16);

  static {
    layoutIndexByResId.put(LayoutIds.base_dialog_bottom_choose, 1);
    layoutIndexByResId.put(LayoutIds.base_dialog_common_image, 2);
    layoutIndexByResId.put(LayoutIds.base_dialog_pub, 3);
    layoutIndexByResId.put(LayoutIds.base_item_bottom_choose, 4);
    layoutIndexByResId.put(LayoutIds.base_item_common_top_nav_bar_child, 5);
    layoutIndexByResId.put(LayoutIds.base_item_photo_grid, 6);
    layoutIndexByResId.put(LayoutIds.base_photo_ac_image_preview, 7);
    layoutIndexByResId.put(LayoutIds.base_photo_ac_image_selector, 8);
    layoutIndexByResId.put(LayoutIds.base_photo_camera, 9);
    layoutIndexByResId.put(LayoutIds.base_photo_item_folder, 10);
    layoutIndexByResId.put(LayoutIds.base_photo_item_image_preview, 11);
    layoutIndexByResId.put(LayoutIds.base_photo_picture, 12);
    layoutIndexByResId.put(LayoutIds.base_view_auto_toolbar, 13);
    layoutIndexByResId.put(LayoutIds.base_view_common_top_nav_bar, 14);
    layoutIndexByResId.put(LayoutIds.base_view_red_point, 15);
    layoutIndexByResId.put(LayoutIds.layout_title, 16);
  }

  /**
   * Builds a new one-element list on every call, naming the data-binding library's base adapters
   * mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view: resource id, then case number, then tag check, then the binding
   * constructor, with component and view passed through unchanged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndexByResId.get(layoutId);
    // A layoutId missing from the table yields 0, so control skips the tag checks and the method
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Any known layout needs a tagged root view, so an untagged view fails here with a
      // RuntimeException before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the expected string exactly; anything else throws
          // IllegalArgumentException naming the tag it received. For example, layoutId
          // LayoutIds.base_dialog_pub gives case 3. Tag "layout/base_dialog_pub_0" then builds
          // BaseDialogPubBinding, while any other tag throws.
          if ("layout/base_dialog_bottom_choose_0".equals(tag)) {
            return new BaseDialogBottomChooseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_bottom_choose is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/base_dialog_common_image_0".equals(tag)) {
            return new BaseDialogCommonImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_common_image is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/base_dialog_pub_0".equals(tag)) {
            return new BaseDialogPubBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_pub is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/base_item_bottom_choose_0".equals(tag)) {
            return new BaseItemBottomChooseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_bottom_choose is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/base_item_common_top_nav_bar_child_0".equals(tag)) {
            return new ModelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_common_top_nav_bar_child is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/base_item_photo_grid_0".equals(tag)) {
            return new SearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_photo_grid is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/base_photo_ac_image_preview_0".equals(tag)) {
            return new PhotoPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_photo_ac_image_preview is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/base_photo_ac_image_selector_0".equals(tag)) {
            return new FolderPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_photo_ac_image_selector is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/base_photo_camera_0".equals(tag)) {
            return new CameraItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_photo_camera is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/base_photo_item_folder_0".equals(tag)) {
            return new FolderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_photo_item_folder is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/base_photo_item_image_preview_0".equals(tag)) {
            return new ImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_photo_item_image_preview is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/base_photo_picture_0".equals(tag)) {
            return new PictureItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_photo_picture is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/base_view_auto_toolbar_0".equals(tag)) {
            return new TitleBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_view_auto_toolbar is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/base_view_common_top_nav_bar_0".equals(tag)) {
            return new BaseViewCommonTopNavBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_view_common_top_nav_bar is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/base_view_red_point_0".equals(tag)) {
            return new BaseViewRedPointBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_view_red_point is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so BR holds only _all (0).
    return localId == 0 ? "_all" : null;
  }

  /**
   * Reverse of the lookup above: a tag string gives a layout resource id, and 0 means no match.
   * For example, "layout/layout_title_0" gives LayoutIds.layout_title, while a null or unknown tag
   * gives 0. The null check returns before the map is consulted.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.resIdByLayoutName.get(tag);
    return tmpVal != null?tmpVal:0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout whose first view has no tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the tag-to-resource-id table that getLayoutId reads. Its keys are the same strings
   * getDataBinder compares tags against, so the two tables and the switch must list the same
   * sixteen layouts.
   */
  public abstract static class LayoutTagMap {
    public static final HashMap<String, Integer> resIdByLayoutName;

    static {
      resIdByLayoutName = new HashMap<String, Integer>(16);
      resIdByLayoutName.put("layout/base_dialog_bottom_choose_0", LayoutIds.base_dialog_bottom_choose);
      resIdByLayoutName.put("layout/base_dialog_common_image_0", LayoutIds.base_dialog_common_image);
      resIdByLayoutName.put("layout/base_dialog_pub_0", LayoutIds.base_dialog_pub);
      resIdByLayoutName.put("layout/base_item_bottom_choose_0", LayoutIds.base_item_bottom_choose);
      resIdByLayoutName.put("layout/base_item_common_top_nav_bar_child_0", LayoutIds.base_item_common_top_nav_bar_child);
      resIdByLayoutName.put("layout/base_item_photo_grid_0", LayoutIds.base_item_photo_grid);
      resIdByLayoutName.put("layout/base_photo_ac_image_preview_0", LayoutIds.base_photo_ac_image_preview);
      resIdByLayoutName.put("layout/base_photo_ac_image_selector_0", LayoutIds.base_photo_ac_image_selector);
      resIdByLayoutName.put("layout/base_photo_camera_0", LayoutIds.base_photo_camera);
      resIdByLayoutName.put("layout/base_photo_item_folder_0", LayoutIds.base_photo_item_folder);
      resIdByLayoutName.put("layout/base_photo_item_image_preview_0", LayoutIds.base_photo_item_image_preview);
      resIdByLayoutName.put("layout/base_photo_picture_0", LayoutIds.base_photo_picture);
      resIdByLayoutName.put("layout/base_view_auto_toolbar_0", LayoutIds.base_view_auto_toolbar);
      resIdByLayoutName.put("layout/base_view_common_top_nav_bar_0", LayoutIds.base_view_common_top_nav_bar);
      resIdByLayoutName.put("layout/base_view_red_point_0", LayoutIds.base_view_red_point);
      resIdByLayoutName.put("layout/layout_title_0", LayoutIds.layout_title);
    }
  }
}
