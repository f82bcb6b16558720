/*
 * Shows a chat as a list with two row layouts, one for messages of type SELF and one for OTHER,
 * each row holding the message text and its formatted timestamp. getItemViewType reports the
 * message type's ordinal and getViewTypeCount declares two types. Because of that pairing, the
 * list hands getView only recycled rows of the same layout, so casting the tag to the matching
 * holder holds.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvalia.model.ChatMessage;
import com.norvalia.model.MessageType;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.ViewIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ChatListAdapter extends BaseAdapter {

	private final ArrayList<ChatMessage> chatMessages;
	private final Context context;

	/**
	 * Shared by every instance; formats as day-month-year with 24-hour time, using the default
	 * locale read when the class loads.
	 */
	public	static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());

	public ChatListAdapter(ArrayList<ChatMessage> listMessages, Context context) {
		this.chatMessages = listMessages;
		this.context = context;
	}

	@Override
	public int getCount() {
		return chatMessages.size();
	}

	@Override
	public Object getItem(int position) {
		return chatMessages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids do not stay with a message when messages are inserted
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder1;
		ViewHolder2 holder2;
		final ChatMessage chatMessage = chatMessages.get(position);
		if(chatMessage.type==MessageType.SELF){
			if (convertView == null) {
				// Inflating with a null parent means the row root's XML layout parameters are not
				// applied.
				convertView = LayoutInflater.from(context).inflate(LayoutRes.chat_user1_item, null, false);
				holder1 = new ViewHolder1();
				holder1.messageTextView = (TextView) convertView.findViewById(ViewIds.message_text) ;
				holder1.timeTextView = (TextView) convertView.findViewById(ViewIds.time_text) ;
				convertView.setTag(holder1);
			}
			else{
				holder1 = (ViewHolder1) convertView.getTag();
			}
			holder1.messageTextView.setText(chatMessage.text);
			holder1.timeTextView.setText(SIMPLE_DATE_FORMAT.format(chatMessage.timestamp));
			return convertView;
		}else if(chatMessage.type==MessageType.OTHER){
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(LayoutRes.chat_user2_item, null, false);
				holder2 = new ViewHolder2();
				holder2.messageTextView = (TextView) convertView.findViewById(ViewIds.message_text) ;
				holder2.timeTextView = (TextView) convertView.findViewById(ViewIds.time_text) ;
				convertView.setTag(holder2);
			}
			else{
				holder2 = (ViewHolder2) convertView.getTag();
			}
			holder2.messageTextView.setText(chatMessage.text);
			holder2.timeTextView.setText(SIMPLE_DATE_FORMAT.format(chatMessage.timestamp));
			return convertView;
		}else{
			return null;
		}
	}

	@Override
	public int getItemViewType(int position) {
		final ChatMessage chatMessage = chatMessages.get(position);
		// The list expects a value from 0 to getViewTypeCount() - 1, so this relies on MessageType
		// ordinals staying below 2; a third constant would fall outside that range.
		return chatMessage.type.ordinal();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}
	public class ViewHolder1 {
		public TextView messageTextView;
		public TextView timeTextView;

		private ViewHolder1() {
		}
	}
	public class ViewHolder2 {
		public TextView messageTextView;
		public TextView timeTextView;

		private ViewHolder2() {
		}
	}

}
