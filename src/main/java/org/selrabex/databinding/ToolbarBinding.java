/*
 * Holds typed references to the six views of the toolbar layout, including a MediaRouteButton,
 * together with an observable ToolbarViewModel slot. The static inflate and bind factories pass
 * R.layout.toolbar to the data binding library, which builds the concrete subclass; that subclass
 * supplies the views to the constructor and implements setViewModel. Callers get an instance from
 * a factory, then set the view model.
 */
package org.selrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import org.selrabex.R;
import org.selrabex.ui.viewModels.ToolbarViewModel;

@SuppressWarnings("unchecked")
public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final MediaRouteButton castIcon;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final Button logInButton;

    @NonNull
    public final Button subscribeButton;

    @NonNull
    public final TextView title;

    /**
     * Read by getViewModel; null until a view model has been set.
     */
    @Bindable
    protected ToolbarViewModel mViewModel;

    /**
     * Receives views already located in the inflated toolbar; the fields are final and fixed from
     * here on.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon, MediaRouteButton castIcon, ImageView infoIcon, Button logInButton,
        Button subscribeButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.castIcon = castIcon;
        this.infoIcon = infoIcon;
        this.logInButton = logInButton;
        this.subscribeButton = subscribeButton;
        this.title = title;
    }

    /**
     * Abstract: the concrete binding decides how the model reaches the views.
     */
    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

    @Nullable
    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.toolbar and binds it. When attachToRoot is false, root is used only
        // for layout params.
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
    }

    /**
     * Without a parent, no layout params come from a container and the view is not attached.
     */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
    }

    /**
     * The view must be the root of a toolbar layout that was already inflated.
     */
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the library maps R.layout.toolbar to this class's implementation.
        return (ToolbarBinding)bind(component, view, R.layout.toolbar);
    }
}
