/*
 * Keeps one process-wide static stack of activities so screens can be closed in bulk. pushActivity
 * creates the stack on first use, and the finish methods remove each activity as they close it.
 */
package com.solteto.juyouche.http;

import android.app.Activity;

import java.util.Stack;

/**
 * 页面栈,用于页面管理
 */
public class ActivityStack {
	public static Stack<Activity> stack;

	private static ActivityStack instance;

	private ActivityStack() {
	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 关闭某一个activity
	 */
	// 移除某一个activity
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activity.finish();
			if (stack.contains(activity))
				stack.remove(activity);
		}
	}

	/**
	 * 从栈底依次关闭activity，直到遇到指定类的activity
	 */
	public void finishActivitiesUntil(Class c) {
		if (stack == null) {
			return;
		}

		// Walks from the bottom at index 0. The class match is exact, so a subclass does not stop
		// the walk, and with no match every activity in the stack is finished.
		while (!stack.isEmpty()) {
			Activity poped = stack.get(0);
			if (poped.getClass().equals(c)) {
				break;
			}
			finishActivity(poped);
		}
	}

	/**
	 * 入栈
	 */
	public void pushActivity(Activity activity) {
		if (stack == null) {
			stack = new Stack<Activity>();
		}
		stack.add(activity);
	}
}
