package com.torlavia.nowm.base.mvp;

/**
 * The backend's answer as the parse screens name it.
 */
public class BaseBean<T> extends BaseData<T> {
}
