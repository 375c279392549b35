// Stand-in server (see StandInServer): what the server remembers between requests.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;


/**
 * The little state the app's flows need: the agents who can log in (each with the SHA-256 of
 * the password, as the app hashes it, the mobile number the OTPs go to, the wallet balance and
 * the transaction pattern), the login attempts in progress, the OTPs sent and the sessions
 * opened. Parts keep their own state beside it and find the agent of a request with
 * {@link #agentOf(Request)}.
 */
public final class State {

    /**
     * An agent account.
     */
    public static final class Agent {
        public final String loginId;
        public final String bcAgentId;
        public String name;
        public String mobile;
        public String email;
        /** Lower-case hex SHA-256 of the password. */
        public String passwordHash;
        public BigDecimal balance;
        /** SHA-1 pattern string the app sends, or "" before one is set. */
        public String pattern = "";
        /** When true, the next login is refused with code 51 until the password is changed. */
        public boolean passwordExpired;
        /** The agent's PAN with the bank, as the settings reply gives it: a approved, p pending, r rejected. */
        public String panStatus = "a";
        /** The agent's video KYC after an upload ("flag|description", as the video KYC flag reply gives it), "" before one. */
        public String videoKyc = "";
        /**
         * This agent's own home-init flags (its situation: a re-KYC due, an onboarding stage ...),
         * over the flags every agent gets ({@link State#homeFlag}).
         */
        public final Map<String, String> flags = new ConcurrentHashMap<>();
        /**
         * The surveys waiting for this agent, by the id of the touch point that asks for them (a
         * receipt, the dashboard): the questions still to answer in the app's shape, the next to
         * ask first. None by default.
         */
        public final Map<Integer, JsonArray> surveys = new ConcurrentHashMap<>();
        /** The survey answers this agent submitted, as the app sent them. */
        public final List<JsonObject> surveyAnswers = new CopyOnWriteArrayList<>();
        /**
         * The interactions sales executives recorded with this agent, newest first, in the app's
         * shape (salesId, salesName, interactionId, date, comment, status ...): the notification
         * screen's Updates. None by default.
         */
        public final List<JsonObject> updates = new CopyOnWriteArrayList<>();

        Agent(String loginId, String bcAgentId, String name, String mobile, String password, BigDecimal balance) {
            this.loginId = loginId;
            this.bcAgentId = bcAgentId;
            this.name = name;
            this.mobile = mobile;
            this.email = loginId.toLowerCase() + "@agents.example";
            this.passwordHash = sha256(password);
            this.balance = balance;
        }

        public boolean hasPattern() {
            return pattern != null && !pattern.isEmpty();
        }
    }

    /**
     * One login in progress: the salt the server handed out for it and, once the password is
     * right, the OTP sent.
     */
    public static final class LoginAttempt {
        public final String authId = UUID.randomUUID().toString();
        public final String loginId;
        public final int hashCount;
        public final String randomSeed;
        public final String authSeed;
        public boolean passwordChecked;
        public String otp;

        LoginAttempt(String loginId, int hashCount, String randomSeed, String authSeed) {
            this.loginId = loginId;
            this.hashCount = hashCount;
            this.randomSeed = randomSeed;
            this.authSeed = authSeed;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Agent> agents = new ConcurrentHashMap<>();
    private final Map<String, LoginAttempt> attempts = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> lastOtp = new ConcurrentHashMap<>();
    /** The names the banks hold for accounts, keyed by "account|IFSC" (account verification reads them). */
    private final Map<String, String> accountHolders = new ConcurrentHashMap<>();
    /** OTPs sent for other purposes (password reset ...), keyed by the "ot" reference. */
    private final Map<String, String[]> references = new ConcurrentHashMap<>();
    /** The home init's key/value flags for every agent, in the order the parts add them. */
    private final Map<String, String> homeFlags = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The dashboard's tile groups, in the order the parts add them. */
    private final List<JsonObject> tileGroups = new CopyOnWriteArrayList<>();
    /** Until when (System.nanoTime) the app may still post a call that a reply made it wait for. */
    private volatile long followUpsUntil = System.nanoTime();

    /**
     * Says that the app answers the reply being made with a call of its own after a delay (in
     * milliseconds), from a thread of its own; {@link StandInServer#stop()} waits for it.
     */
    public void followUpAfter(long millis) {
        followUpsUntil = Math.max(followUpsUntil, System.nanoTime() + millis * 1_000_000);
    }

    /** Milliseconds until the app has posted the calls that replies made it wait for. */
    long followUpsDue() {
        return Math.max(0, (followUpsUntil - System.nanoTime()) / 1_000_000);
    }

    /**
     * A key/value flag that the home init gives every agent (the dashboard stores each as a
     * preference); a part adds the flags its jobs read when it registers.
     */
    public void homeFlag(String key, String value) {
        homeFlags.put(key, value);
    }

    /**
     * The home init's flags for this agent: every agent's, then the agent's own over them.
     */
    public Map<String, String> homeFlags(Agent agent) {
        Map<String, String> flags;
        synchronized (homeFlags) {
            flags = new LinkedHashMap<>(homeFlags);
        }
        flags.putAll(agent.flags);
        return flags;
    }

    /**
     * Adds a tile group to the dashboard (see StartChainPart.group and tile).
     */
    public void tileGroup(JsonObject group) {
        tileGroups.add(group);
    }

    public List<JsonObject> tileGroups() {
        return tileGroups;
    }

    /**
     * Adds an agent who can log in with this id and password.
     */
    public Agent addAgent(String loginId, String name, String mobile, String password, String balance) {
        Agent agent = new Agent(loginId, "BC" + loginId, name, mobile, password, new BigDecimal(balance));
        agents.put(loginId.toUpperCase(), agent);
        return agent;
    }

    public Agent agent(String loginId) {
        return loginId == null ? null : agents.get(loginId.trim().toUpperCase());
    }

    /**
     * The agent whose session token the request carries, or null when the token is unknown or
     * its session has ended.
     */
    public Agent agentOf(Request request) {
        String loginId = sessions.get(request.token());
        return loginId == null ? null : agent(loginId);
    }

    public LoginAttempt startLogin(Agent agent) {
        LoginAttempt attempt = new LoginAttempt(agent.loginId, 1 + random.nextInt(8), randomText(12), randomText(16));
        attempts.put(attempt.authId, attempt);
        return attempt;
    }

    public LoginAttempt attempt(String authId) {
        return authId == null ? null : attempts.get(authId);
    }

    public void endAttempt(String authId) {
        attempts.remove(authId);
    }

    /**
     * Makes a new six-digit OTP, "sent" to the agent's mobile: kept for the agent so a user (or a
     * test) can read it as from an SMS.
     */
    public String newOtp(String loginId) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        lastOtp.put(loginId.toUpperCase(), otp);
        return otp;
    }

    /** Opens a bank account in this name at the branch with this IFSC. */
    public void accountHolder(String account, String ifsc, String name) {
        accountHolders.put(account + "|" + ifsc.toUpperCase(), name);
    }

    /** The name the bank holds for this account, or null when the stand-in knows none. */
    public String accountHolderOf(String account, String ifsc) {
        return accountHolders.get(account + "|" + ifsc.toUpperCase());
    }

    /**
     * The last OTP sent to this agent's mobile, or null.
     */
    public String lastOtp(String loginId) {
        return lastOtp.get(loginId.toUpperCase());
    }

    /**
     * Sends an OTP for a purpose other than login and returns its reference ("ot").
     */
    public String sendReferencedOtp(String loginId, String purpose) {
        String reference = randomText(10);
        references.put(reference, new String[]{loginId.toUpperCase(), purpose, newOtp(loginId)});
        return reference;
    }

    /**
     * True when the OTP is the one sent under this reference for this agent and purpose; the
     * reference is used up either way.
     */
    public boolean checkReferencedOtp(String reference, String loginId, String purpose, String otp) {
        String[] sent = reference == null ? null : references.remove(reference);
        return sent != null && sent[0].equalsIgnoreCase(loginId) && sent[1].equals(purpose) && sent[2].equals(otp);
    }

    public String openSession(Agent agent) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, agent.loginId);
        return token;
    }

    public void endSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    public String randomText(int length) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(letters.charAt(random.nextInt(letters.length())));
        }
        return text.toString();
    }

    /**
     * Lower-case hex SHA-256 of the text, as LoginActivity.getHashedString makes it.
     */
    public static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The salted hash the app sends as "mHash": starting from the password's SHA-256, for k from
     * the count down to 1 the seed is put in at index k and the result hashed again (as
     * LoginActivity.getMasterHash does).
     */
    public static String masterHash(String passwordSha256, int hashCount, String seed) {
        String hash = passwordSha256;
        for (int k = hashCount; k > 0; k--) {
            hash = sha256(hash.substring(0, k) + seed + hash.substring(k));
        }
        return hash;
    }
}
