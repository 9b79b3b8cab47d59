/*
 * Turns text typed into the address bar into something to load. Text with a known scheme, an
 * inline scheme or a user-info part passes through. Plain host-like text becomes a guessed URL,
 * and anything else becomes a search.
 */
package com.garralia.search.util;

import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlUtil {
    /**
     * Group 1 holds the matched scheme or user-info prefix, and group 2 holds the rest of the
     * text.
     */
    private static final Pattern urlPattern = Pattern.compile("(?i)((?:http|https|file)://|(?:inline|data|about|javascript):|(?:.*:.*@))(.*)");

    static {
        Pattern.compile("^http://(.*?)/?$");
    }

    // Text that is not a URL is URL-encoded and appended to the given search prefix
    public static String normalizeUrl(String desiredLocation, boolean unusedFlag, String urlPrefix) {
        String location = desiredLocation.trim();
        boolean containsSpace = location.indexOf(' ') != -1;
        Matcher urlMatcher = urlPattern.matcher(location);
        if (urlMatcher.matches()) {
            String urlScheme = urlMatcher.group(1);
            String lowerCaseScheme = urlScheme.toLowerCase();
            if (!lowerCaseScheme.equals(urlScheme)) {
                location = lowerCaseScheme + urlMatcher.group(2);
            }
            if (containsSpace && Patterns.WEB_URL.matcher(location).matches()) {
                location = location.replace(" ", "%20");
            }
            return location;
        } else if (containsSpace || !Patterns.WEB_URL.matcher(location).matches()) {
            // Text with a space, or text that does not look like a web address, is searched for;
            // for example, "cats and dogs" becomes the prefix followed by "cats%20and%20dogs".
            return urlPrefix + Uri.encode(location);
        } else {
            return URLUtil.guessUrl(location);
        }
    }
}
