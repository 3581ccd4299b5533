package com.nd.meltelix.activity;

/**
 * A screen seen as the Context that its requests, network checks and login checks run with, so
 * that a needed login can still be started from it.
 */
abstract class ActivityContext extends BaseMobclickActivity {
}
