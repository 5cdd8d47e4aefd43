/*
 * Holds typed references to the four views of the view_camera_preview layout: the CardView
 * container, the AdjustableCameraPreviewContainer dimension guide, the CameraOverlayView and the
 * CameraX PreviewView. It also offers static factories that inflate that layout or attach to a
 * view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.view_camera_preview, and ViewCameraPreviewBindingImpl fills the final fields from
 * the view array it maps. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.AdjustableCameraPreviewContainer;
import com.quamelia.library.vay.presentation.views.CameraOverlayView;

@SuppressWarnings("unchecked")
public abstract class ViewCameraPreviewBinding extends ViewDataBinding {
  /**
   * The root view of the layout; ViewCameraPreviewBindingImpl passes it from slot 0 of its mapped
   * array.
   */
  @NonNull
  public final CardView cameraContainer;

  @NonNull
  public final AdjustableCameraPreviewContainer cameraDimenGuide;

  @NonNull
  public final CameraOverlayView cameraOverlay;

  @NonNull
  public final PreviewView cameraPreview;

  /**
   * Each field is final and set once here, so a view cannot be swapped after construction; the
   * subclass must pass the views in exactly this parameter order.
   */
  protected ViewCameraPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cameraContainer, AdjustableCameraPreviewContainer cameraDimenGuide,
      CameraOverlayView cameraOverlay, PreviewView cameraPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraContainer = cameraContainer;
    this.cameraDimenGuide = cameraDimenGuide;
    this.cameraOverlay = cameraOverlay;
    this.cameraPreview = cameraPreview;
  }

  /**
   * Delegates with the default binding component; the inflated view is added to root only when
   * root is non-null and attachToRoot is true.
   */
  @NonNull
  public static ViewCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPreviewBinding>inflateInternal(inflater, R.layout.view_camera_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root to a parent
   * itself.
   */
  @NonNull
  public static ViewCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPreviewBinding>inflateInternal(inflater, R.layout.view_camera_preview, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from view_camera_preview.
   */
  public static ViewCameraPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCameraPreviewBinding)bind(component, view, R.layout.view_camera_preview);
  }
}
