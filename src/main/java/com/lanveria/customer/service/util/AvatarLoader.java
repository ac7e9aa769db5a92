package com.lanveria.customer.service.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import b.e.a.E;
import b.e.a.K;

import com.lanveria.customer.service.R;
import com.lanveria.customer.service.message.ChatSession;

import java.io.File;

public class AvatarLoader
{

	/**
	 * Uses the default avatar when there is no session or the avatar path is empty.
	 */
	public static void loadAvatar(Context context,ImageView v)
	{
		ChatSession session = ChatSession.getInstance(context);
		K builder;
		if(session==null){
			builder=E.a(context).a(R.drawable.lanveria_kefu_default_avatar);
		}else{
			String uri = session.getUserInfo().getAvatarPath();
			if (!TextUtils.isEmpty(uri))
			{
				File f = new File(uri);
				// An existing local file is passed as a file Uri. Otherwise the path string is
				// passed unchanged.
				if(f.exists()){
					builder=E.a(context).a(Uri.fromFile(f));
				}else{
					builder=E.a(context).a(uri);
				}
				builder.a(R.drawable.lanveria_kefu_default_avatar);
			}
			else
			{
				builder=E.a(context).a(R.drawable.lanveria_kefu_default_avatar);
			}
		}
		builder.a(v);
		

	}
	/**
	 * Uses the session's avatar URL, and the default avatar when there is no session or the URL is
	 * empty.
	 */
	public static void loadAvatarFromUrl(Context context,String url,ImageView v)
	{
		ChatSession session = ChatSession.getInstance(context);
		K builder;
		if(session == null){
			builder=E.a(context).a(R.drawable.lanveria_kefu_default_avatar);
		}else{
			String uri = session.getUserInfo().getAvatarUrl();
			if (!TextUtils.isEmpty(uri))
			{
				builder=E.a(context).a(uri);
				builder.a(R.drawable.lanveria_kefu_default_avatar);
			}
			else
			{
				builder=E.a(context).a(R.drawable.lanveria_kefu_default_avatar);
			}
		}
		builder.a(v);
	}
}
