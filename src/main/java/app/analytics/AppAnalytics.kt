package app.analytics

/**
 * The application's analytics object; the app holds one (GoCookApp.analytics) and calls nothing on it.
 */
class AppAnalytics
