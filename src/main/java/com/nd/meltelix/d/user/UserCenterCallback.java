/*
 * Callback for user-center data, filled either from the network through onSuccess or from a cached
 * page through onDatabaseQueried. Both go through parseUserCenter, which builds a UserCenterInfo
 * from result.data: point info plus scheme and plant counts. When the point info belongs to the
 * signed-in user, the result is also attached to that user's session UserInfo. The cache lives in
 * ContentCache under a per-user key and a version, and is written only when the last parse
 * succeeded.
 */
package com.nd.meltelix.d.user;

import android.content.Context;

import com.google.gson.Gson;
import com.nd.meltelix.base.dialog.ContentCache;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.PointInfo;
import com.nd.meltelix.data.structure.UserCenterInfo;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

public abstract class UserCenterCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback {

	private String cacheKey = "user_center"; //缓存key需要+userid
	/**
	 * The same version goes to both getPage and savePage, so reads and writes stay paired.
	 */
	private int cacheVersion = 1;
	private Context context;
	private boolean loaded = false;
	
	public UserCenterCallback(Context c,long userid) {
		this.context = c;
		// The user id is appended with no separator, e.g. userid 42 gives the key user_center42.
		cacheKey+=userid;
	}
	
    @Override
    public final void onSuccess(final HttpResult result) {
        parseUserCenter(result.body);
    }
    
   @Override
   public final void onDatabaseQueried(final String json) {
       // raw stays null if the cached text is not valid JSON; parseUserCenter then fails inside
       // its try and reports null.
       JSONObject raw = null;
       try {
           raw = new JSONObject(json);
       } catch (final Exception e) {
       }
       parseUserCenter(raw);
   }
    
	@Override
    public final String loadFromDatabase() {
        return ContentCache.getPage(context, cacheKey, cacheVersion);
    }

	@Override
	public final void onFailure(final HttpResult result) {
	}
	
	@Override
    public final void saveAsDatabase(final String json) {
        ContentCache.savePage(context, cacheKey, cacheVersion, json);
    }

    @Override
    public final boolean shouldSave(final HttpResult result) {
        return loaded;
    }

    private void parseUserCenter(JSONObject raw) {
        UserCenterInfo mUserCenterInfo=null;
        
        // A missing result, data or point entry, or a Gson failure, aborts the block and leaves
        // mUserCenterInfo null; the two counts are optional and default to 0.
        try {
            JSONObject result = raw.getJSONObject("result");
            JSONObject data = result.getJSONObject("data");

            //基础积分
            PointInfo point = new Gson().fromJson(data.getString("point"), PointInfo.class);
            
            //楼书总数
            int schemecount = 0;
            if (data.has("schemecount")) {
            	schemecount = data.getInt("schemecount");
            }
            //盆栽总数
            int plantcount = 0;
            if (data.has("plantcount")) {
            	plantcount = data.getInt("plantcount");
            }
            
            mUserCenterInfo = new UserCenterInfo();
            mUserCenterInfo.mPointInfo = point;
            mUserCenterInfo.mSchemecount = schemecount;
            mUserCenterInfo.mPlantcount = plantcount;
            
        } catch (Exception e) {
        }
        // loaded records this parse, so shouldSave lets only a successfully built result be saved.
        loaded = mUserCenterInfo != null;
        //登录用户的基础积分信息
        PointInfo myPointInfo = mUserCenterInfo==null?null:mUserCenterInfo.mPointInfo;
        // The session is updated only for the signed-in user's own data, checked by comparing the
        // point info's user id; loading another user's center leaves the session untouched.
        if (myPointInfo!=null && myPointInfo.getUserid()==UserSessionManager.INSTANCE.getUserId()) {
        	UserInfo userinfo = UserSessionManager.INSTANCE.getUserInfo();
        	if (userinfo!=null) {
        		userinfo.mUserCenterInfo = mUserCenterInfo;
        	}
        }
        // Called on failure too, with null, so subclasses must handle a missing result.
        onUserCenterLoaded(mUserCenterInfo);
    }
    
    
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
    
    protected abstract void onUserCenterLoaded(UserCenterInfo mUserCenterInfo);
    
}
