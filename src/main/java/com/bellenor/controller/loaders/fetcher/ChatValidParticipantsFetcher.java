/*
 * Parses a chat's valid-participants reply into a ValidParticipants object that holds separate
 * standard and underage id lists. Each JSON array is appended to the list the object already
 * holds. The cache directory is a "chat" folder inside the app cache, and "valid_participants" and
 * the chat uid are passed to BaseListFetcher.
 */
package com.bellenor.controller.loaders.fetcher;

import android.content.Context;

import androidx.annotation.Keep;

import com.bellenor.model.pojo.ValidParticipants;
import com.bellenor.utils.JsonUtils;

import java.io.File;
import java.util.Arrays;

public class ChatValidParticipantsFetcher extends BaseListFetcher<ValidParticipants> {

	public ChatValidParticipantsFetcher(Context context, String chatUid) {
		super(new File(context.getCacheDir(), "chat"), "valid_participants", chatUid);
	}

	@Override
	protected Long getCacheVersion(ValidParticipants entity) {
		return Long.MIN_VALUE;
	}

	@Override
	protected ValidParticipants parseResponse(String data) throws Exception {
		ValidParticipants validParticipants = new ValidParticipants();
		JsonResponse response = JsonUtils.getGson().fromJson(data, JsonResponse.class);
		// When an array is absent from the reply, the matching list is left as ValidParticipants
		// created it, and no exception is thrown.
		if (response.standard != null) {
			validParticipants.getStandard().addAll(Arrays.asList(response.standard));
		}
		if (response.underage != null) {
			validParticipants.getUnderage().addAll(Arrays.asList(response.underage));
		}
		return validParticipants;
	}

	@Keep
	static class JsonResponse {
		String[] standard;
		String[] underage;
	}
}
