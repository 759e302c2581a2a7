/*
 * Handles taps on the expression grid. A normal item is wrapped in brackets, rendered by ChatUtils
 * and inserted at the cursor of the activity's input field. The delete item removes the whole tag
 * that ends at the cursor, or else one character.
 */
package com.solteto.juyouche.activity;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.juyouche.adapter.ExpressionAdapter;
import com.solteto.juyouche.chat.utils.ChatUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 点表情：在光标处插入 [ee_N]；点删除：光标前是整个表情就删整个，否则删一个字
 */
class ExpressionClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The $ anchor makes it match only a tag ending exactly at the cursor. For example, with text
	 * "hi[ee_12]" and the cursor at 9, the match starts at 2, so characters 2 to 9 are deleted.
	 */
	private static final Pattern LAST_EXPRESSION = Pattern.compile("\\[ee_\\d+\\]$");
	final ChatActivity activity;
	final ExpressionAdapter adapter;

	ExpressionClickListener(ChatActivity activity, ExpressionAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String name = adapter.getItem(position);
		Editable text = activity.inputEditText.getText();
		// getSelectionStart can return -1 when the field has no cursor. Clamping to 0 keeps insert
		// and delete inside the text.
		int cursor = Math.max(0, activity.inputEditText.getSelectionStart());
		if (!"delete_expression".equals(name)) {
			text.insert(cursor, ChatUtils.getSmiledText(activity, "[" + name + "]"));
		} else if (cursor > 0) {
			Matcher matcher = LAST_EXPRESSION.matcher(text.subSequence(0, cursor));
			text.delete(matcher.find() ? matcher.start() : cursor - 1, cursor);
		}
	}
}
