package callbacks

/** The Facebook SDK's access-token cache, as the token manager is built with it. */
class TokenCache
