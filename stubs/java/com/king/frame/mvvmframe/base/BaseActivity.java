// Stand-in for MVVMFrame (not served): the base activity that sets the layout, creates the binding and the ViewModel and calls initData.
package com.king.frame.mvvmframe.base;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The binding and the ViewModel are found by reflection on the class's type arguments in this
 * stub, whereas MVVMFrame's base activity uses a data binding and injects its ViewModel; a
 * subclass must name both types directly or through a superclass, or onCreate throws
 * IllegalStateException.
 */
public abstract class BaseActivity<VM extends DataViewModel, VDB extends ViewBinding> extends AppCompatActivity {

    private VM viewModel;
    private VDB viewDataBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        viewDataBinding = bind(getClass(), root);
        viewModel = createViewModel(this, getClass(), getApplication());
        initData(savedInstanceState);
    }

    public VM getViewModel() {
        return viewModel;
    }

    public VDB getViewDataBinding() {
        return viewDataBinding;
    }

    public abstract int getLayoutId();

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /** The type argument of the class hierarchy that is a subclass of the given type. */
    @SuppressWarnings("unchecked")
    static <T> Class<T> typeArgument(Class<?> type, Class<?> bound) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()) {
                    if (arg instanceof Class && bound.isAssignableFrom((Class<?>) arg)) {
                        return (Class<T>) arg;
                    }
                }
            }
        }
        throw new IllegalStateException("no " + bound.getSimpleName() + " type argument in " + type);
    }

    /** The binding of the type argument, by its static bind(View). */
    @SuppressWarnings("unchecked")
    static <T> T bind(Class<?> type, View root) {
        try {
            return (T) typeArgument(type, ViewBinding.class).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The ViewModel of the type argument, made with (Application, BaseModel). */
    static <T extends ViewModel> T createViewModel(ViewModelStoreOwner owner, Class<?> type, Application application) {
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @Override
            public <V extends ViewModel> V create(Class<V> modelClass) {
                try {
                    V viewModel = modelClass.getConstructor(Application.class, BaseModel.class)
                            .newInstance(application, new BaseModel(application));
                    ((DataViewModel) viewModel).onCreate();
                    return viewModel;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }).get(BaseActivity.<T>typeArgument(type, DataViewModel.class));
    }
}
