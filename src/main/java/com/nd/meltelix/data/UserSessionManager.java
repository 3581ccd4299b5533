/*
 * Enum singleton holding the logged-in session: user data, token, a shared post store and per-feed
 * id lists, plus mailbox, label, search, push and knowledge caches. Posts live once in
 * postEntries, keyed by id and wrapped in PostCounter reference counts; each feed's PendingIds
 * keeps only ids, and getPosts resolves them back to posts. updateList and putPost add references;
 * re-initialising a list releases them and drops posts whose count reaches zero. saveState and
 * restoreState copy this state to and from an Activity Bundle using the static key strings.
 * setUserInfo and logout wipe the per-user caches.
 */
package com.nd.meltelix.data;

import android.os.Bundle;

import com.nd.meltelix.data.enums.FeedListType;
import com.nd.meltelix.data.enums.Gender;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.data.structure.UserCenterInfo;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.receiver.push.LoginEvent;
import com.nd.meltelix.receiver.push.TypeAndCode;
import com.nd.meltelix.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 用户数据管理 用于保存/恢复/操作用户各项数据
 */
public enum UserSessionManager {
    INSTANCE;

    /**
     * Null means logged out. isLoggedIn tests only this, and the profile getters fall back to
     * empty values when it is null.
     */
    private UserInfo userInfo;
    /**
     * volatile so that a token written by the unsynchronized setToken is visible to readers on
     * other threads.
     */
    private volatile String token;
    /**
     * Post store shared by all feed lists. The key is the post id; the value holds the Post and
     * how many list insertions still reference it.
     */
    private Map<Long, PostCounter> postEntries = new HashMap<Long, PostCounter>();

    private PendingIds followList = new PendingIds(); // 我的关注内容列表ID
    private PendingIds dynamicList = new PendingIds(); // 我的动态列表ID
    private PendingIds favoritesList = new PendingIds(); // 我的收藏列表ID
    private PendingIds praiseList = new PendingIds(); // 我的点赞列表ID
    private PendingIds hotestList = new PendingIds(); // 最热列表ID
    private PendingIds latestList = new PendingIds(); // 最新列表ID
    private PendingIds recommendList = new PendingIds(); // 推荐列表ID
    private PendingIds labelPostList = new PendingIds(); // 标签贴列表ID
    private PendingIds atMyPostList = new PendingIds(); // @我的列表ID

    private LabelInfoList labelInfoList = new LabelInfoList(); // 标签列表
    private MailBox notifyBox = new MailBox(); // 通知列表
    private UserInfoPage followUserList = new UserInfoPage(); // 关注人列表

    // 最热[hot] 和 最新[latest] 缓存
    // 最热
    private CopyOnWriteArrayList<Post> hotPosts = new CopyOnWriteArrayList<Post>();
    // 最新
    private CopyOnWriteArrayList<Post> latestPosts = new CopyOnWriteArrayList<Post>();

    private SearchHistory searchHistory = new SearchHistory(); // 搜索历史
    private PushToggle remindSwitch = new PushToggle(); // 推送开关状态
    private BadgeCounter npush = new BadgeCounter(); // 推送计数信息
    private MemoryKnowledgeInfo knowledgeInfo = new MemoryKnowledgeInfo();
    /**
     * final, and neither saved nor restored, unlike the other caches.
     */
    private final UserCache userCache = new UserCache(); // 明星列表缓存

    /**
     * 通用方法：根据列表类型返回PendingIds对象
     *
     * @param type 列表类型
     * @return PendingIds对象
     */
    private PendingIds getListByType(final FeedListType type) {

        // Stays null for any FeedListType not listed below, and every caller checks for that. A
        // null type throws NullPointerException at the enum switch.
        PendingIds result = null;

        switch (type) {
            case MY_FOLLOW:
                result = followList;
                break;
            case MY_DYNAMIC:
                result = dynamicList;
                break;
            case MY_FAVORITES:
                result = favoritesList;
                break;
            case MY_PRAISE:
                result = praiseList;
                break;
            case HOTEST_POST_LIST:
                result = hotestList;
                break;
            case LATEST_POST_LIST:
                result = latestList;
                break;
            case RECOMMNED_LIST:
                result = recommendList;
                break;
            case LABEL_POST:
                result = labelPostList;
                break;
            case AT_MY_POST:
                result = atMyPostList;
                break;
        }

        return result;

    }

    /**
     * 获取用户保存的页面数据
     *
     * @param type 列表类型
     * @return 用户保存的页面数据
     */
    public final FetchState getPageData(final FeedListType type) {
        final PendingIds pids = getListByType(type);
        // An unmapped type yields a fresh FetchState on each call, so changes made to it are not
        // kept.
        return pids == null ? new FetchState() : pids.getFetchState();
    }

    /**
     * 移除指定的内容
     *
     * @param postId 内容ID
     */
    public final void removePost(final long postId) {

        // Drops the post from the shared store outright, ignoring its reference count. The hot,
        // latest and recommend id lists still hold the id, but getPosts skips it there because the
        // store no longer has the post.
        postEntries.remove(postId);

        // 属于每列表则都尝试移除
        followList.removeId(postId);
        dynamicList.removeId(postId);
        favoritesList.removeId(postId);
        praiseList.removeId(postId);
        labelPostList.removeId(postId);
        atMyPostList.removeId(postId);
    }

    /**
     * 改变关注人名单状态
     *
     * @param followId   关注人
     * @param followFlag 状态标志
     */
    public final void updateFollowFlag(final long followId, final int followFlag) {
        // Scans every cached post and gives the new flag to each one whose poster is followId.
        // Feeds share these Post objects, so every feed showing them sees the change.
        for (final Map.Entry<Long, PostCounter> eachEntry : postEntries.entrySet()) {
            final PostCounter eachCounter = eachEntry.getValue();
            if (eachCounter.post.getPosterUid() == followId) {
                eachCounter.post.setFollowFlag(followFlag);
            }
        }

    }

    /**
     * 写入一条Post数据，对应postEntries
     *
     * @param postId 内容ID
     * @param post   内容对象
     */
    public final void putPost(final long postId, final Post post) {

        // A new entry starts at count 1; an existing one is incremented and its Post replaced. For
        // example, two calls for id 7 leave count 2 holding the second Post. The id is not added
        // to any feed list, so getPosts returns it only if some list already holds that id.
        PostCounter postCounter = postEntries.get(postId);

        // 使用引用计数机制，当Post计数为0时即视为没有被使用而删除
        if (postCounter == null) {
            postCounter = new PostCounter();
            postCounter.resetCounter(1);
        } else {
            postCounter.incrementCounter();
        }

        postCounter.post = post;
        postEntries.put(postId, postCounter);
    }

    /**
     * 保存数据
     *
     * @param savedInstanceState 保存当前Activity（savedInstanceState）状态
     */
    public final void saveState(final Bundle savedInstanceState) {
        savedInstanceState.putParcelable(currentUserKey, userInfo);
        savedInstanceState.putString(tokenKey, token);

        // Posts are flattened as a size plus indexed keys. For example, two entries give
        // post_data_size=2, then post_data_key0/post_data_value0 and
        // post_data_key1/post_data_value1, which restoreState reads back the same way.
        final int postsSize = postEntries.size();

        savedInstanceState.putInt(postDataSizeKey, postsSize);

        if (postsSize != 0) {
            // 每条数据使用带序号的键保存，避免互相覆盖
            int index = 0;
            for (final Map.Entry<Long, PostCounter> eachEntry : postEntries.entrySet()) {
                savedInstanceState.putLong(postDataKeyKey + index, eachEntry.getKey());
                savedInstanceState.putParcelable(postDataValueKey + index, eachEntry.getValue());
                index++;
            }
        }

        // Each PendingIds and cache object is stored whole as a Parcelable under its own key;
        // restoreState must read the same keys.
        savedInstanceState.putParcelable(myFollowKey, followList);
        savedInstanceState.putParcelable(myDynamicKey, dynamicList);
        savedInstanceState.putParcelable(myFavoritesKey, favoritesList);
        savedInstanceState.putParcelable(myPraiseKey, praiseList);
        savedInstanceState.putParcelable(hotestKey, hotestList);
        savedInstanceState.putParcelable(latestKey, latestList);
        savedInstanceState.putParcelable(recommendKey, recommendList);
        savedInstanceState.putParcelable(labelPostKey, labelPostList);

        savedInstanceState.putParcelable(notifyKey, notifyBox);
        savedInstanceState.putParcelable(followUserKey, followUserList);
        savedInstanceState.putParcelable(npushKey, npush);
        savedInstanceState.putParcelable(remindSwitchKey, remindSwitch);
        savedInstanceState.putParcelable(searchHistoryKey, searchHistory);
        savedInstanceState.putParcelable(knowledgeKey, knowledgeInfo);
        savedInstanceState.putParcelable(atMyPostKey, atMyPostList);

        // 最热[hot] 和 最新[latest]
        final int hotPostsSize = hotPosts.size();

        // The hot and latest caches use the same size-plus-indexed-key scheme, for example
        // hot_post_list_item0 and hot_post_list_item1.
        savedInstanceState.putInt(hotPostListSizeKey, hotPostsSize);

        if (hotPostsSize != 0) {
            int index = 0;
            for (final Post post : hotPosts) {
                savedInstanceState.putParcelable(hotPostListItemKey + index, post);
                index++;
            }
        }

        final int latestPostsSize = latestPosts.size();

        savedInstanceState.putInt(latestPostListSizeKey, latestPostsSize);

        if (latestPostsSize != 0) {
            int index = 0;
            for (final Post post : latestPosts) {
                savedInstanceState.putParcelable(latestPostListItemKey + index, post);
                index++;
            }
        }
    }

    /**
     * 设置用户性别
     *
     * @param gender 性别
     */
    public final synchronized void setGender(final Gender gender) {

        // Profile setters do nothing while logged out. They share the enum's monitor with the
        // getters that read userInfo.
        if (userInfo != null) {
            userInfo.setGender(gender);
        }

    }

    /**
     * 通用方法：更新内容列表
     *
     * @param type     列表类型
     * @param isInit   是否重置列表
     * @param postList 内容对象数据
     */
    public final void updateList(final FeedListType type, final boolean isInit, final List<Post> postList) {
        // Unmapped types change nothing.
        final PendingIds listIds = getListByType(type);

        if (listIds != null) {

            // Re-initialising first empties the list and releases one reference per old id, and a
            // post whose count reaches 0 leaves the store. For example, a post also shown in
            // another list drops from 2 to 1 and stays.
            if (isInit) {
                final PendingIds pids = getListByType(type);

                if (pids != null) {
                    final Set<Long> oldIds = pids.takePendingIds(); // 取出PendingIds对象内保存的id值

                    for (final Long each : oldIds) {
                        final PostCounter pc = postEntries.get(each);

                        if (pc != null) {
                            final int result = pc.decrementCounter();
                            if (result == 0) {
                                postEntries.remove(each);
                            }
                        }
                    }
                }

            }

            if (postList != null) {

                // Each incoming post gains one reference and replaces the stored object, so a post
                // appearing twice in postList is counted twice.
                final List<Long> postIds = new ArrayList<Long>();

                for (final Post eachStatus : postList) {

                    final long k = eachStatus.getPostId();
                    postIds.add(k);
                    PostCounter postCounter = postEntries.get(k);

                    // 使用引用计数机制，当Post计数为0时即视为没有被使用而删除
                    if (postCounter == null) {
                        postCounter = new PostCounter();
                        postCounter.resetCounter(1);
                    } else {
                        postCounter.incrementCounter();
                    }

                    postCounter.post = eachStatus;
                    postEntries.put(k, postCounter);
                }

                // addIds receives the whole batch only after the store is updated, so these ids
                // resolve in getPosts.
                listIds.addIds(postIds);
            }
        }
    }

    /**
     * 登录时设置用户数据
     *
     * @param userInfo 用户数据
     */
    public final synchronized void setUserInfo(final UserInfo userInfo) {
        // Switching user, including to null on logout, discards the shared post store and every
        // feed's ids. The taken ids are not released, since the store has already been cleared.
        postEntries.clear();

        followList.takePendingIds();
        dynamicList.takePendingIds();
        favoritesList.takePendingIds();
        praiseList.takePendingIds();

        hotestList.takePendingIds();
        latestList.takePendingIds();
        recommendList.takePendingIds();
        labelPostList.takePendingIds();
        atMyPostList.takePendingIds();

        labelInfoList.clear();
        notifyBox.clear();

        followUserList.clearUsers();

        // The badge counter's owner changes only when a new user is given; logging out keeps the
        // previous owner id.
        if (userInfo != null) {
            npush.setOwnerId(userInfo.getUserId());
        }

        // Clears the knowledge maps directly through their package-visible fields.
        knowledgeInfo.baikePages.clear();
        knowledgeInfo.knowledgeItems.clear();

        // 新用户的推送开关信息
        if (userInfo != null) {
            PushToggle.restorePushSetting(userInfo.getUserId());
        }
        // 原用户的推送开关信息
        if (this.userInfo != null) {
            PushToggle.restorePushSetting(this.userInfo.getUserId());
        }

        // Assigned last, so the block above can still read the previous user.
        this.userInfo = userInfo;
    }

    /**
     * 计数加一并转发事件
     *
     * @param event 事件对象
     */
    public final void onUserFollowed(final LoginEvent event) {
        // Adds 1 to the badge count for the event's action type code, then posts the same event on
        // the default EventBus.
        final int type = event.action.getType().code;
        npush.incrementCount(type, 1);
        de.greenrobot.event.EventBus.getDefault().post(event);
    }

    /**
     * 扣减已读计数并转发事件
     *
     * @param event 事件对象
     */
    public final void onCommentCountChanged(final TypeAndCode event) {
        final int type = event.type.code;
        // event.code is the number just read (Integer.MAX_VALUE for all); the counter stops at 0.
        npush.decrementCount(type, event.code);
        // The event is reposted only after the counter has been lowered.
        de.greenrobot.event.EventBus.getDefault().post(event);
    }

    /**
     * 设置/刷新认证Token
     *
     * @param token 认证Token
     */
    public final void setToken(final String token) {
        this.token = token;
    }

    /**
     * 登出
     *
     * @param clearLogin 是否需要同时清除保存的登录信息
     */
    public final synchronized void logout(final boolean clearLogin) {
        // Clearing the persisted login is optional, but the in-memory session is always reset and
        // the token becomes empty. While logged out, getToken returns the guest token anyway.
        if (clearLogin) {
            AppUtils.clearSavedLogin();
        }

        setUserInfo(null);

        token = "";
    }

    /**
     * 判断用户是否登录
     *
     * @return 是否登录
     */
    public final synchronized boolean isLoggedIn() {
        // Logged in means only that a UserInfo is held; the token is not checked.
        return userInfo != null;
    }

    /**
     * 更新指定内容的评论数，如果不存在则无效果
     *
     * @param postId       内容ID
     * @param commentCount 评论数
     */
    public final void updateCommentCount(final long postId, final int commentCount) {
        // Linear scan over the store comparing each Post's own id; it stops at the first match, so
        // at most one post changes.
        for (final Map.Entry<Long, PostCounter> eachEntry : postEntries.entrySet()) {
            final PostCounter eachCounter = eachEntry.getValue();
            if (eachCounter.post.getPostId() == postId) {
                eachCounter.post.setCommentCount(commentCount);
                break;
            }
        }
    }

    /**
     * 恢复用户数据
     *
     * @param savedInstanceState 保存的Bundle数据包
     */
    public final void restoreState(final Bundle savedInstanceState) {
        // A null Bundle leaves the current state untouched.
        if (savedInstanceState != null) {
            userInfo = savedInstanceState.getParcelable(currentUserKey);
            token = savedInstanceState.getString(tokenKey);

            final int postsSize = savedInstanceState.getInt(postDataSizeKey);

            // With a saved size of 0 the existing store is kept rather than replaced; otherwise a
            // new map is rebuilt from the indexed keys.
            if (postsSize != 0) {
                postEntries = new HashMap<Long, PostCounter>();
                for (int i = 0; i < postsSize; i++) {
                    postEntries.put(savedInstanceState.getLong(postDataKeyKey + i),
                            (PostCounter) savedInstanceState.getParcelable(postDataValueKey + i));

                }
            }

            // Each list and cache is replaced by the object held under its key, and
            // Bundle.getParcelable returns null for a missing key. References obtained earlier
            // through the getters keep pointing at the old objects.
            followList = savedInstanceState.getParcelable(myFollowKey);
            dynamicList = savedInstanceState.getParcelable(myDynamicKey);
            favoritesList = savedInstanceState.getParcelable(myFavoritesKey);
            praiseList = savedInstanceState.getParcelable(myPraiseKey);

            this.hotestList = savedInstanceState.getParcelable(hotestKey);
            latestList = savedInstanceState.getParcelable(latestKey);
            recommendList = savedInstanceState.getParcelable(recommendKey);
            labelPostList = savedInstanceState.getParcelable(labelPostKey);

            this.notifyBox = savedInstanceState.getParcelable(notifyKey);
            followUserList = savedInstanceState.getParcelable(followUserKey);
            npush = savedInstanceState.getParcelable(npushKey);
            remindSwitch = savedInstanceState.getParcelable(remindSwitchKey);
            searchHistory = savedInstanceState.getParcelable(searchHistoryKey);

            knowledgeInfo = savedInstanceState.getParcelable(knowledgeKey);

            atMyPostList = savedInstanceState.getParcelable(atMyPostKey);

            // 最热[hot] 和 最新[latest]
            final int hotPostsSize = savedInstanceState.getInt(hotPostListSizeKey);

            // As with posts, a zero size keeps the current hot list instead of clearing it; the
            // latest list below follows the same rule.
            if (hotPostsSize != 0) {
                hotPosts = new CopyOnWriteArrayList<Post>();
                for (int i = 0; i < hotPostsSize; i++) {
                    hotPosts.add((Post) savedInstanceState.getParcelable(hotPostListItemKey + i));
                }
            }

            final int latestPostsSize = savedInstanceState.getInt(latestPostListSizeKey);

            if (latestPostsSize != 0) {
                latestPosts = new CopyOnWriteArrayList<Post>();
                for (int i = 0; i < latestPostsSize; i++) {
                    latestPosts.add((Post) savedInstanceState.getParcelable(latestPostListItemKey + i));
                }
            }

        }
    }

    /**
     * 设置用户昵称
     *
     * @param nickname 用户昵称
     */
    public final synchronized void setNickname(final String nickname) {

        if (userInfo != null) {
            userInfo.setNickname(nickname);
        }

    }

    /**
     * 获取用户是否未登录
     *
     * @return 是否未登录
     */
    @Deprecated
    public final synchronized boolean isLoggedOut() {
        // The negation of isLoggedIn; the nested synchronized call reenters the same monitor.
        return !isLoggedIn();
    }

    /**
     * 判断对应列表类型是否有数据
     *
     * @param type 列表类型
     * @return 是否有数据
     */
    public final boolean hasListData(final FeedListType type) {
        // False both for unmapped types and for lists with no ids.
        final PendingIds pids = getListByType(type);
        return pids != null && pids.hasPendingIds();
    }

    /**
     * 获取用户Token
     *
     * @return 用户Token
     */
    public final String getToken() {
        // A logged-out caller gets a fixed guest token, computed with AppUtils.md5 from a constant
        // seed on each call. Otherwise it gets the stored token, which may be null or empty.
        return !isLoggedIn() ? AppUtils.md5("GUEST_TOKEN_SEED") : token;
    }

    /**
     * 获取对应类型列表数据
     *
     * @param type 列表类型
     * @return 对应类型列表数据
     */
    public final List<Post> getPosts(final FeedListType type) {
        // Always returns a new list. Ids whose post is missing from the store are skipped, so the
        // result can be shorter than the id set, and its order follows the set's iteration order.
        final PendingIds pids = getListByType(type);

        List<Post> result;

        if (pids != null) {
            final Set<Long> ids = pids.getPendingIds();

            result = new ArrayList<Post>();

            for (final long id : ids) {

                final PostCounter pc = postEntries.get(id);
                if (pc != null) {
                    result.add(pc.post);
                }
            }

        } else {
            result = new ArrayList<Post>();
        }

        return result;
    }

    /**
     * 设置用户头像URL
     *
     * @param avatarUrl 头像URL
     */
    public final synchronized void setAvatarUrl(final String avatarUrl) {

        if (userInfo != null) {
            userInfo.setAvatarUrl(avatarUrl);
        }

    }

    /**
     * 获取当前用户ID
     *
     * @return 用户ID
     */
    public final synchronized long getUserId() {
        // Returns 777 while logged out, and the user's id otherwise.
        return !isLoggedIn() ? 777 : userInfo == null ? Long.MIN_VALUE : userInfo.getUserId();
    }

    /**
     * 设置用户地址
     *
     * @param address 用户地址
     */
    public final synchronized void setAddress(final String address) {

        if (userInfo != null) {
            userInfo.setAddress(address);
        }

    }

    /**
     * 获取当前用户数据
     *
     * @return 用户数据
     */
    public final synchronized UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 设置用户电话号码
     *
     * @param phoneNumber 电话号码
     */
    public final synchronized void setPhoneNumber(final String phoneNumber) {

        if (userInfo != null) {
            userInfo.setPhoneNumber(phoneNumber);
        }

    }

    /**
     * 获取用户中心信息对象
     *
     * @return 用户中心信息对象
     */
    public final synchronized UserCenterInfo getUserCenterInfo() {
        // Returns the user's mUserCenterInfo field itself, or null when logged out.
        return userInfo == null ? null : userInfo.mUserCenterInfo;
    }

    /**
     * 设置用户电子邮件地址
     *
     * @param email 电子邮件地址
     */
    public final synchronized void setEmail(final String email) {

        if (userInfo != null) {
            userInfo.setEmail(email);
        }

    }

    /**
     * 获取用户昵称
     *
     * @return 用户昵称
     */
    public final synchronized String getNickname() {
        // While logged out, the profile getters return an empty string, or Gender.INVALID for
        // gender, instead of null.
        return userInfo == null ? "" : userInfo.getNickname();
    }

    /**
     * 获取用户头像URL
     *
     * @return 用户头像URL
     */
    public final synchronized String getAvatarUrl() {
        return userInfo == null ? "" : userInfo.getAvatarUrl();
    }

    /**
     * 获取用户性别
     *
     * @return 用户性别
     */
    public final synchronized Gender getGender() {
        return userInfo == null ? Gender.INVALID : userInfo.getGender();
    }

    /**
     * 获取用户地址
     *
     * @return 用户地址
     */
    public final synchronized String getAddress() {
        return userInfo == null ? "" : userInfo.getAddress();
    }

    /**
     * 获取电话号码
     *
     * @return 电话号码
     */
    public final synchronized String getPhoneNumber() {
        return userInfo == null ? "" : userInfo.getPhoneNumber();
    }

    /**
     * 获取用户电子邮件地址
     *
     * @return 用户电子邮件地址
     */
    public final synchronized String getEmail() {
        return userInfo == null ? "" : userInfo.getEmail();
    }

    /**
     * 获取通知列表
     *
     * @return 通知列表
     */
    public final MailBox getNotifyBox() {
        // These getters return the live objects that the manager holds, not copies.
        return notifyBox;
    }

    /**
     * @return the searchHistory
     */
    public final SearchHistory getSearchHistory() {
        return searchHistory;
    }

    /**
     * @return the remindSwitch
     */
    public final PushToggle getRemindSwitch() {
        return remindSwitch;
    }

    /**
     * @return the npush
     */
    public final BadgeCounter getNpush() {
        return npush;
    }

    /**
     * @return the knowledgeInfo
     */
    public final MemoryKnowledgeInfo getKnowledgeInfo() {
        return knowledgeInfo;
    }

    public final UserCache getUserCache() {
        return userCache;
    }

    /**
     * Bundle keys shared by saveState and restoreState; renaming one stops state saved under the
     * old name from being read. The post and hot/latest item keys are prefixes that get an index
     * appended.
     */
    private static String currentUserKey = "current_user";
    private static String tokenKey = "token";
    private static String postDataSizeKey = "post_data_size";
    private static String postDataKeyKey = "post_data_key";
    private static String postDataValueKey = "post_data_value";

    private static String myFollowKey = "my_follow";
    private static String myDynamicKey = "my_dynamic";
    private static String myFavoritesKey = "my_favorites";
    private static String myPraiseKey = "my_praise";

    private static String hotestKey = "hotest";
    private static String latestKey = "latest";
    private static String recommendKey = "recommend";
    private static String labelPostKey = "label_post";

    private static String notifyKey = "notify";
    private static String followUserKey = "follow_user";

    private static String hotPostListSizeKey = "hot_post_list_size";
    private static String hotPostListItemKey = "hot_post_list_item";
    private static String latestPostListSizeKey = "latest_post_list_size";
    private static String latestPostListItemKey = "latest_post_list_item";

    private static String npushKey = "npush";
    private static String remindSwitchKey = "remind_switch";
    private static String searchHistoryKey = "search";

    private static String knowledgeKey = "Knowledge";

    private static String atMyPostKey = "at_my_post";
}
