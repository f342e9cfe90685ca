// Stands in for the backend's accounts and tokens: sign-up and its verification, password log-in, the 2FA
// challenge, password reset and change, access/refresh tokens with ISO expirations, refresh and exchange, the
// short-lived tokens for frc/storage/chat calls (see BackendStandIn and shared/notes/api.md §1.2).
package com.bellenor.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.bellenor.backend.BackendStandIn.Call;
import static com.bellenor.backend.BackendStandIn.Reply;
import static com.bellenor.backend.BackendStandIn.error;
import static com.bellenor.backend.BackendStandIn.ok;

final class Accounts {
    static final long ACCESS_MS = 60 * 60 * 1000L;
    static final long REFRESH_MS = 30L * 24 * 60 * 60 * 1000;
    static final long TEMP_MS = 10 * 60 * 1000L;
    /**
     * Wrong passwords in a row after which log-in is refused until the password is reset; also the wrong codes after
     * which a two-factor check is refused (outOfLoginAttempts).
     */
    static final int MAX_FAILURES = 5;

    static final List<JsonObject> outbox = new ArrayList<>();
    /** Accounts by phone number or lower-case e-mail: {id, password, phoneNumber, email, twoFactorPhoneNumber}. */
    private static final Map<String, JsonObject> accounts = new HashMap<>();
    /** Open verifications by their token: {kind, identity, code, request, profileId}. */
    private static final Map<String, JsonObject> pending = new HashMap<>();
    private static final Map<String, Token> tokens = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    /** The key of the users' hashes for the support chat, drawn once per run. */
    private static final byte[] HASH_KEY = new byte[32];

    static {
        random.nextBytes(HASH_KEY);
    }

    record Token(String kind, String profileId, long expires) {
    }

    private Accounts() {
    }

    static String issue(String kind, String profileId, long ttl) {
        String value = kind + "-" + Store.newId();
        tokens.put(value, new Token(kind, profileId, System.currentTimeMillis() + ttl));
        return value;
    }

    /** The profile id of a token of that kind that has not expired, else null. */
    static String check(String kind, String value) {
        Token t = value == null ? null : tokens.get(value);
        return t != null && t.kind.equals(kind) && t.expires > System.currentTimeMillis() ? t.profileId : null;
    }

    static String bearer(Call c) {
        String h = c.header("Authorization");
        return h != null && h.startsWith("Bearer ") ? check("access", h.substring(7)) : null;
    }

    private static JsonObject expiable(String kind, String profileId, long ttl) {
        JsonObject o = new JsonObject();
        o.addProperty("token", issue(kind, profileId, ttl));
        o.addProperty("expiration", Instant.now().plusMillis(ttl).toString());
        return o;
    }

    /** ApiLoginTokens: accessToken and refreshToken {token, expiration}, and passwordToken when asked. */
    static JsonObject loginTokens(String profileId, boolean withPasswordToken) {
        JsonObject o = new JsonObject();
        o.add("accessToken", expiable("access", profileId, ACCESS_MS));
        o.add("refreshToken", expiable("refresh", profileId, REFRESH_MS));
        if (withPasswordToken) o.add("passwordToken", expiable("password", profileId, TEMP_MS));
        return o;
    }

    private static String identity(JsonObject body) {
        String phone = Store.str(body, "phoneNumber");
        String email = Store.str(body, body.has("email") ? "email" : "emailAddress");
        return phone != null && !phone.isEmpty() ? phone : email == null ? null : email.toLowerCase();
    }

    private static boolean isEmail(String identity) {
        return identity != null && identity.contains("@");
    }

    /** Opens a verification and "sends" its code to the identity; returns its token. */
    private static String challenge(String kind, String identity, String profileId, JsonObject request) {
        String token = Store.newId();
        JsonObject p = new JsonObject();
        p.addProperty("kind", kind);
        p.addProperty("identity", identity);
        p.addProperty("code", String.format("%06d", random.nextInt(1_000_000)));
        if (profileId != null) p.addProperty("profileId", profileId);
        if (request != null) p.add("request", request);
        pending.put(token, p);
        send(identity, p.get("code").getAsString());
        return token;
    }

    private static void send(String to, String code) {
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.addProperty("code", code);
        outbox.add(m);
        System.out.println("backend stand-in: code " + code + " sent to " + to);
    }

    private static Reply wrongPassword(String identity) {
        return error(400, 1001, isEmail(identity) ? "wrongEmailOrPassword" : "wrongMsisdnOrPassword",
                "Wrong phone number, e-mail or password");
    }

    /** Removes the profile's account when the password is right (POST core/v1/profile/{id}/delete). */
    static boolean delete(String profileId, String password) {
        for (JsonObject account : accounts.values()) {
            if (profileId.equals(Store.str(account, "id")) && account.get("password").getAsString().equals(password)) {
                accounts.values().removeIf(a -> a == account);
                return true;
            }
        }
        return false;
    }

    /** POST core/v1/auth2/login: tokens, or {token, phoneNumber} when the account has 2FA on. */
    static Reply login(Call c) {
        JsonObject body = c.obj();
        String identity = identity(body);
        JsonObject account = identity == null ? null : accounts.get(identity);
        if (account != null && account.has("failures") && account.get("failures").getAsInt() >= MAX_FAILURES) {
            return error(400, 1010, "outOfLoginAttempts", "Too many wrong passwords; reset the password");
        }
        if (account == null || !account.get("password").getAsString().equals(Store.str(body, "password"))) {
            if (account != null) account.addProperty("failures", account.has("failures") ? account.get("failures").getAsInt() + 1 : 1);
            return wrongPassword(identity);
        }
        account.remove("failures");
        Reply twoFactor = twoFactorChallenge("login", account);
        return twoFactor != null ? twoFactor : ok(loginTokens(account.get("id").getAsString(), false));
    }

    /** {token, phoneNumber} of a 2FA challenge of that kind (its code sent to the phone) when the account has 2FA on, else null. */
    private static Reply twoFactorChallenge(String kind, JsonObject account) {
        String twoFactor = Store.str(account, "twoFactorPhoneNumber");
        if (twoFactor == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("token", challenge(kind, twoFactor, account.get("id").getAsString(), null));
        o.addProperty("phoneNumber", twoFactor);
        return ok(o);
    }

    /** The open verification the body names by token (verification / twoFactorVerification / token). */
    private static JsonObject verification(JsonObject body, String kind) {
        for (String key : new String[]{"verification", "twoFactorVerification"}) {
            if (body.has(key) && body.get(key).isJsonObject()) {
                JsonObject v = body.getAsJsonObject(key);
                return matching(Store.str(v, "token"), Store.str(v, "code"), kind);
            }
        }
        String code = Store.str(body, "verificationCode");
        if (code == null) code = Store.str(body, "resetCode");
        if (code == null) code = Store.str(body, "code");
        String token = Store.str(body, "token");
        if (token == null) {
            String identity = identity(body);
            for (Map.Entry<String, JsonObject> e : pending.entrySet()) {
                if (e.getValue().get("identity").getAsString().equals(identity) && kind.equals(Store.str(e.getValue(), "kind"))) {
                    token = e.getKey();
                }
            }
        }
        return matching(token, code, kind);
    }

    private static JsonObject matching(String token, String code, String kind) {
        JsonObject p = token == null ? null : pending.get(token);
        if (p == null || (kind != null && !kind.equals(Store.str(p, "kind")))) return null;
        if (!p.get("code").getAsString().equals(code)) return new JsonObject();
        pending.remove(token);
        return p;
    }

    /** A verification for another job (e.g. a new contact point): its token; the code goes to the outbox. */
    static String challengeFor(String kind, String to, String profileId) {
        return challenge(kind, to, profileId, null);
    }

    /** Whether the body's verification (token and code) of this kind is right; it is spent if so. */
    static boolean verified(JsonObject body, String kind) {
        JsonObject p = verification(body, kind);
        return p != null && p.has("kind");
    }

    private static Reply badCode(JsonObject p) {
        return p == null ? error(404, 1004, "invalidPromptToken", "No such verification") : wrongCode();
    }

    /** A wrong code for an open verification: refused (403) as not verified, which the code screens read as a wrong code. */
    static Reply wrongCode() {
        return error(403, 1005, "authenticationNotVerified", "Wrong verification code");
    }

    /**
     * POST core/v1/auth2/2fa/verify {token, code}: finishes a 2FA log-in, or turns 2FA on or off; refused
     * (outOfLoginAttempts) once MAX_FAILURES wrong codes were tried on that check.
     */
    static Reply verify2fa(Call c) {
        JsonObject open = pending.get(c.str("token"));
        if (open != null && open.has("failures") && open.get("failures").getAsInt() >= MAX_FAILURES) {
            return error(400, 1010, "outOfLoginAttempts", "Too many wrong codes");
        }
        JsonObject p = verification(c.obj(), null);
        if (p != null && !p.has("kind") && open != null) {
            open.addProperty("failures", open.has("failures") ? open.get("failures").getAsInt() + 1 : 1);
        }
        if (p == null || !p.has("kind")) return badCode(p);
        String profileId = p.get("profileId").getAsString();
        JsonObject account = accountOf(profileId);
        JsonObject profile = Store.coll("profiles").get(profileId);
        switch (p.get("kind").getAsString()) {
            case "enable2fa" -> {
                account.add("twoFactorPhoneNumber", p.get("identity"));
                profile.add("twoFactorPhoneNumber", p.get("identity"));
            }
            case "disable2fa" -> {
                account.remove("twoFactorPhoneNumber");
                profile.remove("twoFactorPhoneNumber");
            }
            case "login" -> {
            }
            default -> {
                return badCode(null);
            }
        }
        return ok(loginTokens(profileId, false));
    }

    static Reply resend2fa(Call c) {
        JsonObject p = pending.get(c.str("token"));
        if (p == null) return badCode(null);
        send(p.get("identity").getAsString(), p.get("code").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("token", c.str("token"));
        return ok(o);
    }

    static Reply enable2fa(Call c) {
        JsonObject account = accountOf(c.me);
        if (account.has("twoFactorPhoneNumber")) return error(400, 1006, "twoFactorAlreadyEnabled", "2FA is on already");
        String phone = c.str("phoneNumber");
        return token(challenge("enable2fa", phone != null ? phone : Store.str(account, "phoneNumber"), c.me, null));
    }

    static Reply disable2fa(Call c) {
        JsonObject account = accountOf(c.me);
        if (!account.has("twoFactorPhoneNumber")) return error(400, 1007, "twoFactorNotEnabled", "2FA is off");
        return token(challenge("disable2fa", account.get("twoFactorPhoneNumber").getAsString(), c.me, null));
    }

    private static Reply token(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return ok(o);
    }

    /** POST core/v1/auth2/login/create: the registration request, answered with a verification token. */
    static Reply requestRegistration(Call c) {
        JsonObject body = c.obj();
        String identity = identity(body);
        String password = Store.str(body, "password");
        if (identity == null) return error(400, 1002, "missingIdentifier", "Phone number or e-mail needed");
        if (password != null && password.length() < 5) {
            return error(400, 1003, "passwordValidationError", "Password too short");
        }
        String token = challenge("register", identity, null, body);
        JsonObject o = new JsonObject();
        o.addProperty("method", isEmail(identity) ? "EMAIL" : "PHONE");
        o.addProperty(isEmail(identity) ? "primaryEmail" : "phoneNumber", identity);
        JsonObject v = new JsonObject();
        if (!isEmail(identity)) v.addProperty("phoneNumber", identity);
        v.addProperty("token", token);
        o.add("verification", v);
        return ok(o);
    }

    /**
     * POST core/v1/auth2/login/verify: 201 and tokens for a new account, 200 for an existing one, or first the 2FA
     * challenge when it has 2FA on (whose code then comes as twoFactorVerification).
     */
    static Reply verifyRegistration(Call c) {
        boolean twoFactorStep = c.obj().has("twoFactorVerification");
        JsonObject p = verification(c.obj(), twoFactorStep ? "register2fa" : "register");
        if (p == null || !p.has("kind")) return badCode(p);
        if (twoFactorStep) return ok(loginTokens(p.get("profileId").getAsString(), false));
        String identity = p.get("identity").getAsString();
        JsonObject account = accounts.get(identity);
        if (account != null) {
            Reply twoFactor = twoFactorChallenge("register2fa", account);
            return twoFactor != null ? twoFactor : ok(loginTokens(account.get("id").getAsString(), false));
        }
        JsonObject req = p.getAsJsonObject("request");
        JsonObject profile = new JsonObject();
        for (String k : new String[]{"firstName", "lastName", "locale"}) {
            if (req.has(k)) profile.add(k, req.get(k));
        }
        // the country of the sign-up locale's region (nb-NO: NOR), as the app reads countryCode; without one in the request,
        // the device locale that the app sends with every request (Accept-Language)
        String tag = Store.str(req, "locale") != null ? Store.str(req, "locale") : c.header("Accept-Language");
        Locale locale = Locale.forLanguageTag(tag == null ? "" : tag);
        if (locale.getCountry().length() == 2) profile.addProperty("countryCode", locale.getISO3Country());
        profile.addProperty(isEmail(identity) ? "primaryEmail" : "phoneNumber", identity);
        profile.addProperty("contactMethod", isEmail(identity) ? "email" : "phone");
        if (c.header("X-Bellenor-Timezone") != null) profile.addProperty("timezone", c.header("X-Bellenor-Timezone"));
        profile.addProperty("tosVersion", 4);
        account = new JsonObject();
        // the e-mail given next to the phone number is the profile's too, and logs in as well (unless another account has it)
        String email = isEmail(identity) ? null : Store.str(req, "email");
        if (email != null && !email.isEmpty() && accounts.putIfAbsent(email.toLowerCase(), account) == null) profile.addProperty("primaryEmail", email.toLowerCase());
        String id = Store.create("profiles", profile).get("id").getAsString();
        account.addProperty("id", id);
        account.addProperty("password", Store.str(req, "password") == null ? "" : req.get("password").getAsString());
        accounts.put(identity, account);
        Routes.tieGuardians(profile);
        return new Reply(201, loginTokens(id, false));
    }

    /** POST core/v1/auth2/login/reset {phoneNumber|email}: a reset code for a known account. */
    static Reply requestPasswordReset(Call c) {
        String identity = identity(c.obj());
        JsonObject account = identity == null ? null : accounts.get(identity);
        if (account == null) return error(404, 1008, "userNotFound", "No such account");
        JsonObject v = new JsonObject();
        v.addProperty("token", challenge("reset", identity, account.get("id").getAsString(), null));
        if (!isEmail(identity)) v.addProperty("phoneNumber", identity);
        JsonObject o = new JsonObject();
        o.add("verification", v);
        return ok(o);
    }

    /**
     * PUT core/v1/auth2/login: the reset code checked, the new password (if sent) set; tokens with passwordToken. With
     * 2FA on, the reset code gives the 2FA challenge first, and only its code (as twoFactorVerification) does that.
     */
    static Reply verifyPasswordReset(Call c) {
        boolean twoFactorStep = c.obj().has("twoFactorVerification");
        JsonObject p = verification(c.obj(), twoFactorStep ? "reset2fa" : "reset");
        if (p == null || !p.has("kind")) return badCode(p);
        String profileId = p.get("profileId").getAsString();
        Reply twoFactor = twoFactorStep ? null : twoFactorChallenge("reset2fa", accountOf(profileId));
        if (twoFactor != null) return twoFactor;
        String password = c.str("password");
        if (password != null) accountOf(profileId).addProperty("password", password);
        accountOf(profileId).remove("failures");
        return ok(loginTokens(profileId, true));
    }

    /** POST core/v1/auth2/login/update: a new password by password token or by the current password. */
    static Reply changePassword(Call c) {
        JsonObject body = c.obj();
        String profileId = check("password", Store.str(body, "passwordToken"));
        if (profileId == null) {
            profileId = bearer(c);
            if (profileId == null) return error(401, 401, "invalidToken", "Not logged in");
            if (!accountOf(profileId).get("password").getAsString().equals(Store.str(body, "currentPassword"))) {
                return error(403, 1009, "wrongPassword", "Wrong current password");
            }
        }
        String password = Store.str(body, "password");
        if (password == null || password.length() < 5) return error(400, 1003, "passwordValidationError", "Password too short");
        accountOf(profileId).addProperty("password", password);
        return ok(loginTokens(profileId, false));
    }

    /** POST core/v1/auth2/login/refresh and …/exchangeToken {value} (also {token}): new tokens. */
    static Reply refresh(Call c, boolean exchange) {
        String value = c.str("value") != null ? c.str("value") : c.str("token");
        String profileId = check("refresh", value);
        if (profileId == null && exchange) profileId = check("access", value);
        if (profileId == null) return error(401, 401, "invalidToken", "Token not valid");
        tokens.remove(value);
        return ok(loginTokens(profileId, false));
    }

    static Reply logout(Call c) {
        String h = c.header("Authorization");
        tokens.remove(h.substring(7));
        return ok(null);
    }

    /** {value}: a short-lived token for the frc or storage calls (header auth). */
    static Reply temp(Call c, String kind) {
        JsonObject o = new JsonObject();
        o.addProperty("value", issue(kind, c.me, TEMP_MS));
        return ok(o);
    }

    /** GET core/v1/profile/hash: {androidUserHash}, the HMAC-SHA256 (hex) of the profile id that the support chat verifies users by. */
    static Reply userHash(Call c) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(HASH_KEY, "HmacSHA256"));
            JsonObject o = new JsonObject();
            o.addProperty("androidUserHash", java.util.HexFormat.of().formatHex(mac.doFinal(c.me.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
            return ok(o);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** POST core/v1/chat/: {url, auth}, the chat server being this server's chat/ path. */
    static Reply chatSession(Call c, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("url", base + "chat/");
        o.addProperty("auth", issue("chat", c.me, ACCESS_MS));
        return ok(o);
    }

    static Reply remoteAuthorization(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("remoteAuthorizationToken", issue("storage", c.me, TEMP_MS));
        return ok(o);
    }

    private static JsonObject accountOf(String profileId) {
        for (JsonObject a : accounts.values()) {
            if (a.get("id").getAsString().equals(profileId)) return a;
        }
        throw new IllegalStateException("no account " + profileId);
    }
}
