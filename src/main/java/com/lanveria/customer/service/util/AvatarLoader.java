/*
 * Loads the current chat user's avatar into an ImageView with Picasso. It falls back to the
 * bundled default avatar drawable when there is no ChatSession or no stored avatar value. Each
 * method builds a RequestCreator on one branch and calls into() once at the end, which starts the
 * load.
 */
package com.lanveria.customer.service.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.torveto.R;
import com.lanveria.customer.service.message.ChatSession;

import java.io.File;

public class AvatarLoader
{

	public static void loadAvatar(Context context,ImageView v)
	{
		// getInstance(context) can yield null here, and that case loads only the default drawable.
		ChatSession session = ChatSession.getInstance(context);
		RequestCreator builder;
		if(session==null){
			builder=Picasso.with(context).load(R.drawable.lanveria_kefu_default_avatar);
		}else{
			// The stored path may name a local file or a remote address. An existing file is
			// loaded through a file Uri, and anything else is passed to Picasso as a plain string.
			String uri = session.getUserInfo().getAvatarPath();
			if (!TextUtils.isEmpty(uri))
			{
				File f = new File(uri);
				if(f.exists()){
					builder=Picasso.with(context).load(Uri.fromFile(f));
				}else{
					builder=Picasso.with(context).load(uri);
				}
				// The placeholder shows while the path or URL loads. The default-drawable branches
				// need none.
				builder.placeholder(R.drawable.lanveria_kefu_default_avatar);
			}
			else
			{
				builder=Picasso.with(context).load(R.drawable.lanveria_kefu_default_avatar);
			}
		}
		builder.into(v);
		

	}
	public static void loadAvatarFromUrl(Context context,String url,ImageView v)
	{
		ChatSession session = ChatSession.getInstance(context);
		RequestCreator builder;
		if(session == null){
			builder=Picasso.with(context).load(R.drawable.lanveria_kefu_default_avatar);
		}else{
			// Unlike loadAvatar, the session's avatar URL is handed to Picasso directly, with no
			// local-file check.
			String uri = session.getUserInfo().getAvatarUrl();
			if (!TextUtils.isEmpty(uri))
			{
				builder=Picasso.with(context).load(uri);
				builder.placeholder(R.drawable.lanveria_kefu_default_avatar);
			}
			else
			{
				builder=Picasso.with(context).load(R.drawable.lanveria_kefu_default_avatar);
			}
		}
		builder.into(v);
	}
}
