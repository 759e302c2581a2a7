// Working replacement for xUtils (com.lidroid.xutils): injects views by reflection. Each @ViewInject
// field gets findViewById(id); each @OnClick method becomes the click listener of its views and is
// invoked with the clicked View. Fields and methods of the target's class and its superclasses count.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ViewUtils {

	private ViewUtils() {
	}

	public static void inject(Activity activity) {
		inject(activity, activity.getWindow().getDecorView());
	}

	/** Injects target's annotated members with views found under root. */
	public static void inject(Object target, View root) {
		for (Class<?> type = target.getClass(); type != null && !isPlatform(type); type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject != null) {
					setField(target, field, root.findViewById(inject.value()));
				}
			}
			for (Method method : type.getDeclaredMethods()) {
				OnClick onClick = method.getAnnotation(OnClick.class);
				if (onClick != null) {
					for (int id : onClick.value()) {
						View view = root.findViewById(id);
						if (view != null) {
							view.setOnClickListener(new MethodClickListener(target, method));
						}
					}
				}
			}
		}
	}

	private static boolean isPlatform(Class<?> type) {
		String name = type.getName();
		return name.startsWith("android.") || name.startsWith("java.") || name.startsWith("javax.");
	}

	private static void setField(Object target, Field field, View view) {
		try {
			field.setAccessible(true);
			field.set(target, view);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("cannot inject " + field, e);
		}
	}

	private static final class MethodClickListener implements View.OnClickListener {

		private final Object target;
		private final Method method;

		MethodClickListener(Object target, Method method) {
			this.target = target;
			this.method = method;
			method.setAccessible(true);
		}

		@Override
		public void onClick(View view) {
			try {
				method.invoke(target, view);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException("cannot call " + method, e);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error) {
					throw (Error) cause;
				}
				throw new IllegalStateException(cause);
			}
		}
	}
}
