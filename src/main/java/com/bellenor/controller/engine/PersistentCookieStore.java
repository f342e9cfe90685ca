/*
 * Implements java.net's CookieStore as a lazily created singleton built from the application
 * context, with a CookieManager on top that accepts all cookies. Cookies live in memory, keyed by
 * a normalized cookie URI, and each one is mirrored into a private SharedPreferences file under
 * the key "uri|name" with its encoded value. The constructor reloads that file, copying cookies
 * from a mapped old location to a new one. Lookups match the host by suffix and the path by
 * prefix, and drop expired cookies from both memory and the file. Every public store method is
 * synchronized on the instance.
 */
package com.bellenor.controller.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.Serializable;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class PersistentCookieStore implements CookieStore, Serializable {

    private static final String TAG = "bellenor-cookie";

    private static final String SP_COOKIE_STORE = "cookie_store";
    private static final String SP_KEY_DELIMITER_REGEX = "\\|"; // escaped form of "|" for split
    private static final String SP_KEY_DELIMITER = "|";

    private static final long serialVersionUID = -7096111790645407828L;

    /**
     * Volatile is needed for double-checked locking, so that other threads see a fully built
     * instance.
     */
    private static volatile PersistentCookieStore instance;

    public static PersistentCookieStore getInstance() {
        // double-checked locking
        if (instance == null) {
            synchronized (PersistentCookieStore.class) {
                if (instance == null) {
                    instance = new PersistentCookieStore(com.bellenor.Runtime.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private final SharedPreferences sharedPreferences;
    private final CookieManager cookieManager;
    /**
     * Maps each cookie URI to its cookies. The HashSet uses HttpCookie equality, which compares
     * name, domain and path.
     */
    private final Map<URI, Set<HttpCookie>> allCookies;

    private PersistentCookieStore(Context context) {
        // The manager reads and writes through this store, so cookies it accepts are persisted by
        // add.
        cookieManager = new CookieManager(this, CookiePolicy.ACCEPT_ALL);
        allCookies = new HashMap<URI, Set<HttpCookie>>();

        sharedPreferences = context.getSharedPreferences(SP_COOKIE_STORE, Context.MODE_PRIVATE);
        Map<String, ? extends Object> map = sharedPreferences.getAll();
        // cookies stored for a mapped location are also added under the mapped target location
        Map<URI, URI> cookieMapping = getCookieMapping();
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            // A limit of 2 splits only at the first "|", so element 0 is the URI string and the
            // rest is the name.
            String[] uriAndName = entry.getKey().split(SP_KEY_DELIMITER_REGEX, 2);
            try {
                URI uri = new URI(uriAndName[0]);
                // Every value in this file is written as a String by saveToPersistence.
                String encodedValue = (String) entry.getValue();
                HttpCookie cookie = new SerializableHttpCookie().decode(encodedValue);
                // A cookie that fails to decode is logged and skipped, but its entry stays in the
                // file.
                if (cookie != null) {
                    addCookie(allCookies, uri, cookie);
                    URI copyUri = cookieMapping.get(uri);
                    if (copyUri != null) {
                        // need to create a new cookie instance for the copy location because it has different domain and path
                        HttpCookie copyCookie = new HttpCookie(cookie.getName(), cookie.getValue());
                        copyCookie.setDomain(copyUri.getHost());
                        copyCookie.setPath(copyUri.getPath());
                        copyCookie.setMaxAge(cookie.getMaxAge());
                        addCookie(allCookies, copyUri, copyCookie);
                    }
                } else {
                    Log.e(TAG, "failed to decode cooke: " + uri);
                }
            } catch (URISyntaxException uriSyntaxException) {
                Log.w(TAG, uriSyntaxException);
            }
        }
    }

    private static void addCookie(Map<URI, Set<HttpCookie>> map, URI uri, HttpCookie cookie) {
        Set<HttpCookie> allCookies = map.get(uri);
        if (allCookies == null) {
            allCookies = new HashSet<HttpCookie>();
            map.put(uri, allCookies);
        }
        allCookies.add(cookie);
    }

    private boolean checkDomainsMatch(String cookieDomain, String requestDomain) {
        return requestDomain.equals(cookieDomain)
                || requestDomain.endsWith("." + cookieDomain);
    }

    private boolean checkPathsMatch(String cookiePath, String requestPath) {
        // Cookie path "/core" matches "/core" and "/core/posts" but not "/corex". Cookie path
        // "/core/" matches "/core/posts" through the trailing-slash case.
        return requestPath.equals(cookiePath)
                || (requestPath.startsWith(cookiePath) && (cookiePath.charAt(
                cookiePath.length() - 1) == '/'))
                || (requestPath.startsWith(cookiePath) && (requestPath.substring(
                cookiePath.length()).charAt(0) == '/'));
    }

    private boolean checkUrisMatch(URI cookieUri, URI requestUri) {
        return (checkDomainsMatch(cookieUri.getHost(), requestUri.getHost())
                && checkPathsMatch(cookieUri.getPath(), requestUri.getPath()));
    }

    private static URI cookieUri(URI uri, HttpCookie cookie) {
        URI cookieUri = uri;
        // if domain is set, consult it and ignore uri
        if (cookie.getDomain() != null) {
            String domain = cookie.getDomain();
            // strip a leading '.' from the domain
            if (domain.charAt(0) == '.') {
                domain = domain.substring(1);
            }
            try {
                cookieUri = new URI(uri.getScheme() == null ? "http" : uri.getScheme(),
                        domain,
                        cookie.getPath() == null ? "/" : cookie.getPath(), null);
            } catch (URISyntaxException uriSyntaxException) {
                Log.w(TAG, uriSyntaxException);
            }
        }

        return cookieUri;
    }

    public static CookieManager getCookieManager() {
        return getInstance().cookieManager;
    }

    private static Map<URI, URI> getCookieMapping() {
        Map<String, String> cookieMappingUriStrings = new HashMap<String, String>();
        // copy cookies from old to new location
        cookieMappingUriStrings.put("app.example/api/", "api.app.example/core/");
        Map<URI, URI> cookieMapping = new HashMap<URI, URI>();
        // Each mapping is registered for both http and https, and an entry that fails to parse is
        // printed and skipped.
        String[] prefixes = new String[] { "http://", "https://" };
        for (Map.Entry<String, String> entry : cookieMappingUriStrings.entrySet()) {
            for (String prefix : prefixes) {
                try {
                    cookieMapping.put(URI.create(prefix + entry.getKey()), URI.create(prefix + entry.getValue()));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return cookieMapping;
    }

    /**
     * The first pass collects matching cookies from every key into one set, dropping expired ones.
     * The second pass runs only when some cookie has expired: it deletes the expired cookies from
     * each matching key's set and from the file. The returned list holds only the unexpired
     * cookies.
     */
    private List<HttpCookie> getValidCookies(URI uri) {
        // expired cookies are left out of the result and removed from persistence
        Set<HttpCookie> resultSet = new HashSet<HttpCookie>();
        for (Map.Entry<URI, Set<HttpCookie>> entry : allCookies.entrySet()) {
            if (checkUrisMatch(entry.getKey(), uri)) {
                resultSet.addAll(entry.getValue());
            }
        }
        List<HttpCookie> resultList = new ArrayList<HttpCookie>();
        Iterator<HttpCookie> iterator = resultSet.iterator();
        while (iterator.hasNext()) {
            HttpCookie cookie = iterator.next();
            if (cookie.hasExpired()) {
                // This list only gathers expired cookies, and its being non-empty triggers the
                // cleanup pass.
                resultList.add(cookie);
                iterator.remove();
            }
        }
        if (!resultList.isEmpty()) {
            for (Map.Entry<URI, Set<HttpCookie>> entry : allCookies.entrySet()) {
                if (checkUrisMatch(entry.getKey(), uri)) {
                    List<HttpCookie> expiredCookies = new ArrayList<HttpCookie>();
                    Iterator<HttpCookie> entryIterator = entry.getValue().iterator();
                    while (entryIterator.hasNext()) {
                        HttpCookie cookie = entryIterator.next();
                        if (cookie.hasExpired()) {
                            expiredCookies.add(cookie);
                            entryIterator.remove();
                        }
                    }
                    if (!expiredCookies.isEmpty()) {
                        removeFromPersistence(entry.getKey(), expiredCookies);
                    }
                }
            }
        }
        List<HttpCookie> copyOfResultList = new ArrayList<HttpCookie>(resultSet);
        return copyOfResultList;
    }

    private void removeAllFromPersistence() {
        // Wipes the whole cookie_store file.
        sharedPreferences.edit().clear().apply();
    }

    private void removeFromPersistence(URI uri, List<HttpCookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (HttpCookie cookie : cookies) {
            // The key must be built exactly as in saveToPersistence, or the entry would stay in
            // the file.
            editor.remove(uri.toString() + SP_KEY_DELIMITER + cookie.getName());
        }
        editor.apply();
    }

    private void removeFromPersistence(URI uri, HttpCookie cookie) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(uri.toString() + SP_KEY_DELIMITER + cookie.getName());
        editor.apply();
    }

    private void saveToPersistence(URI uri, HttpCookie cookie) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // apply writes asynchronously, so the file may briefly lag behind memory.
        editor.putString(uri.toString() + SP_KEY_DELIMITER + cookie.getName(), new SerializableHttpCookie().encode(cookie));
        editor.apply();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        Log.d(TAG, "add " + uri + ": " + cookie.getName());
        // Normalizing the key means a cookie with a domain lands under one entry whatever request
        // path delivered it.
        uri = cookieUri(uri, cookie);
        Set<HttpCookie> cookies = allCookies.get(uri);
        if (cookies == null) {
            cookies = new HashSet<HttpCookie>();
            allCookies.put(uri, cookies);
        }
        // HashSet.add keeps an equal existing element, so the old cookie is removed first to let
        // the new value replace it.
        cookies.remove(cookie);
        cookies.add(cookie);
        saveToPersistence(uri, cookie);
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return getValidCookies(uri);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> allResults = new ArrayList<HttpCookie>();
        // Reading through getValidCookies also prunes expired cookies from every key.
        for (URI uri : allCookies.keySet()) {
            allResults.addAll(getValidCookies(uri));
        }
        return allResults;
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<URI>(allCookies.keySet());
        return result;
    }

    public synchronized boolean isEmpty() {
        return allCookies.isEmpty();
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        Log.d(TAG, "remove " + uri + ": " + cookie.getName());
        // The URI is not normalized here, so the caller must pass the stored key, such as one from
        // getURIs.
        Set<HttpCookie> cookies = allCookies.get(uri);
        boolean result = cookies != null && cookies.remove(cookie);
        if (result) {
            removeFromPersistence(uri, cookie);
        }
        return result;
    }

    @Override
    public synchronized boolean removeAll() {
        Log.d(TAG, "remove all");
        allCookies.clear();
        removeAllFromPersistence();
        return true;
    }

}
