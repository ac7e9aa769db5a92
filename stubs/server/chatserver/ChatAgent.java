/*
 * The agent side of the chat protocol (part of the customer-service server replacement,
 * ChatServer): players publish to lanveria/server/<fid>/<name> (login, relogin, shift, logout,
 * chatready, chat) and are answered on lanveria/client/<fid>/<name> (loginresp, chatreadyresp, chat,
 * chatoff, shift, end, logout); fid is gid/siteId/stationId. Payloads are the protobuf messages of
 * the app's ServiceDomainProto, read and written here by field number. It keeps the sessions, the
 * queue and the conversation (chat/history through HttpApi), and lets an agent send a line, transfer
 * a player or end a session (console commands, or the methods from tests).
 */
package chatserver;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatAgent {
    /**
     * Returned by command for an unknown first word and for any line with missing or non-numeric
     * arguments, since every RuntimeException there ends in this text.
     */
    static final String COMMANDS = "say <fid> <text> | shift <fid> <agentFid> | end <fid> [endType] | agent <fid> <nickname> | "
            + "open | close | duty on|off | capacity <n> | list";

    /** An agent (a service station) and how many players it serves. */
    static final class Agent {
        final String fid;
        final String nickname;
        /**
         * Sessions this agent holds now. Serve and a shift to it raise it; close and a shift away
         * lower it. freeAgent compares it with capacity.
         */
        int serving;

        Agent(String fid, String nickname) {
            this.fid = fid;
            this.nickname = nickname;
        }
    }

    /** A player (a client station) and its session. */
    static final class Player {
        final String fid;
        String clientId;
        boolean online;
        /**
         * The bytes of field 1 of the player's last login, relogin or shift, echoed as field 1 of
         * every message sent back; until the first of these it stays null, and say holds lines
         * instead of sending them.
         */
        byte[] header;
        /**
         * Null while the player has no session; lastSessionId keeps the latest one after close, so
         * logout and conversation entries can still name it ("" before the first session).
         */
        String sessionId;
        String lastSessionId = "";
        Agent agent;
        boolean chatReady;
        String clientInfo;
        int logoutType;
        /**
         * Counts every login and relogin, refused or queued ones too, and shifts that fall back to
         * login.
         */
        int logins;
        /** seq id → text of the agent lines sent and not yet acked. */
        final Map<Long, String> unacked = new LinkedHashMap<>();
        /**
         * Seq ids the player acked, in arrival order, repeats kept; read through acked.
         */
        final List<Long> acked = new ArrayList<>();
        final List<String> received = new ArrayList<>();

        Player(String fid) {
            this.fid = fid;
        }
    }

    private final List<Agent> agents = new ArrayList<>();
    /**
     * A player is created the first time any lookup names its fid, query methods included, and is
     * never removed.
     */
    private final Map<String, Player> players = new HashMap<>();
    /**
     * Waiting players in arrival order; a player's place is its index plus one, so the second in
     * the list hears 2.
     */
    private final List<Player> queue = new ArrayList<>();
    private boolean open = true;
    private boolean onDuty = true;
    private int capacity = 5;
    /**
     * Counter behind session ids: the third session served since start is "s3"; it is never reset.
     */
    private int sessions;
    private long lastSeqId;

    ChatAgent() {
        agents.add(new Agent("1/100/1", "Agent 1"));
        agents.add(new Agent("1/100/2", "Agent 2"));
    }

    // ------------------------------------------------------------------ what players do

    synchronized void onSubscribe(String clientId, String topicFilter) {
        // A filter such as "lanveria/client/1/100/7/#" splits into six parts and marks player
        // "1/100/7" online under this connection; any last segment counts, "#" or a name.
        String[] parts = topicFilter.split("/");
        if (parts.length == 6 && "client".equals(parts[1])) {
            Player player = player(parts[2] + "/" + parts[3] + "/" + parts[4]);
            player.clientId = clientId;
            player.online = true;
        }
    }

    /** A player's connection ended: the lines it did not ack are held for its next login. */
    synchronized void onGone(String clientId) {
        for (Player player : players.values()) {
            if (clientId.equals(player.clientId) && player.online) {
                player.online = false;
                // unacked keeps only the text, so each line is held as type 1, in the order it was
                // sent; the next loginresp from served releases them again.
                for (Map.Entry<Long, String> line : player.unacked.entrySet()) {
                    hold(player, line.getKey(), 1, line.getValue());
                }
                player.unacked.clear();
            }
        }
    }

    synchronized void onPublish(String clientId, String topic, byte[] payload) {
        String[] parts = topic.split("/");
        if (parts.length != 6 || !"server".equals(parts[1])) {
            return;
        }
        Player player = player(parts[2] + "/" + parts[3] + "/" + parts[4]);
        // The client id follows the latest publisher, so onGone matches the connection that last
        // spoke for this fid.
        player.clientId = clientId;
        try {
            Fields fields = Fields.read(payload);
            switch (parts[5]) {
                case "login":
                case "relogin":
                    player.header = fields.bytes(1);
                    login(player, fields.text(2));
                    break;
                case "shift":
                    player.header = fields.bytes(1);
                    shiftTo(player, fields.text(3));
                    break;
                case "chatready":
                    chatReady(player, fields.text(2), fields.text(3));
                    break;
                case "chat":
                    // A chat carrying fields 4 and 5 is a player's line. One without them is an
                    // acknowledgement whose repeated field 3 lists the agent lines received; seq
                    // ids 17 and 18 in one ack both leave unacked.
                    if (fields.has(4) && fields.has(5)) {
                        chat(player, fields.number(3), Integer.parseInt(fields.text(4)), fields.text(5));
                    } else {
                        player.unacked.keySet().removeAll(fields.numbers(3));
                        player.acked.addAll(fields.numbers(3));
                    }
                    break;
                case "logout":
                    // An absent field 7 reads as 0.
                    logout(player, (int) fields.number(7));
                    break;
                default:
                    break;
            }
        } catch (IOException | RuntimeException e) {
            // A payload that is not valid protobuf, or a chat whose field 4 is not a decimal
            // number, ends here: it is logged and the player gets no answer.
            System.out.println("chat agent: malformed " + parts[5] + " from " + player.fid + ": " + e);
        }
    }

    /** Login codes: 3 closed (not yet), 2 no agent on duty (retry), 5 already in a session, 4 queued, 1 served. */
    private void login(Player player, String preferredFid) {
        player.logins++;
        // The checks run in this order, so a closed service answers 3 even with no agent on duty.
        // A player already in a session gets that session back (5) rather than a second one.
        if (!open) {
            send(player, "loginresp", status(3).bytes());
        } else if (!onDuty) {
            send(player, "loginresp", status(2).bytes());
        } else if (player.sessionId != null) {
            served(player, 5);
        } else {
            // An empty or unknown preferred fid finds no agent, so the least busy agent with room
            // is taken.
            Agent agent = freeAgent(preferredFid);
            if (agent == null) {
                // A repeated login while queued keeps the player's place; with A and B waiting, a
                // new player C hears 3 in field 14.
                if (!queue.contains(player)) {
                    queue.add(player);
                }
                send(player, "loginresp", status(4).int32(14, queue.indexOf(player) + 1).bytes());
            } else {
                serve(player, agent);
            }
        }
    }

    private void serve(Player player, Agent agent) {
        // Removing first matters for promote, whose loop then moves on to the next queued player.
        queue.remove(player);
        player.sessionId = "s" + (++sessions);
        player.lastSessionId = player.sessionId;
        player.agent = agent;
        // Reset so the next chatready for this session answers 1, not 3.
        player.chatReady = false;
        agent.serving++;
        served(player, 1);
    }

    /** loginresp with the session and the agent, then the held messages as chatoff (extraCount of them). */
    private void served(Player player, int code) {
        // Lines held while the player was away come from HttpApi, or none when no HttpApi is
        // running; they go into unacked so a dropped connection holds them again.
        List<JSONObject> held = ChatServer.api() != null ? ChatServer.api().release(player.fid) : new ArrayList<>();
        // player.agent is set whenever a session exists, as only serve sets sessionId and it sets
        // the agent too. Agent "1/100/2" goes out as "1", "100" and "2" in fields 11 to 13.
        String[] ids = player.agent.fid.split("/");
        send(player, "loginresp", status(code).text(2, player.sessionId).text(11, ids[0]).text(12, ids[1])
                .text(13, ids[2]).int32(15, held.size()).bytes());
        for (JSONObject line : held) {
            long seqId = line.optLong("seq_id");
            player.unacked.put(seqId, line.optString("msg"));
            send(player, "chatoff", line(player, seqId, line.optInt("msg_type", 1), line.optString("msg")));
        }
    }

    private void chatReady(Player player, String sessionId, String clientInfo) {
        Writer answer = new Writer().message(1, player.header).text(2, sessionId);
        // A chatready for no session, or for another session, answers code 2 and changes nothing.
        if (player.sessionId == null || !player.sessionId.equals(sessionId)) {
            send(player, "chatreadyresp", answer.int32(3, 2).bytes());
            return;
        }
        // The first chatready of a session answers 1 and each repeat answers 3; either way the
        // client info is replaced.
        int code = player.chatReady ? 3 : 1;
        player.chatReady = true;
        player.clientInfo = clientInfo;
        JSONObject info = new JSONObject();
        try {
            info.put("nickname", player.agent.nickname).put("avatarUri", "").put("ext", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        send(player, "chatreadyresp", answer.int32(3, code).text(4, info.toString()).bytes());
    }

    /** A player's message: kept in the conversation (its PUBACK is the acknowledgement). */
    private void chat(Player player, long seqId, int type, String text) {
        player.received.add(text);
        // Recorded with from_client 1; the player's line gets no chat-level answer.
        record(player, 1, seqId, type, text);
    }

    private void logout(Player player, int endType) {
        player.logoutType = endType;
        // A player never served has no agent, so the three agent fields go out empty.
        String[] ids = player.agent != null ? player.agent.fid.split("/") : new String[] {"", "", ""};
        // lastSessionId lets a logout that comes after the agent ended the session still name it.
        // close, called next, lowers the agent's count only if a session was still open.
        send(player, "logout", new Writer().message(1, player.header).text(2, player.lastSessionId)
                .int64(3, System.currentTimeMillis()).text(4, ids[0]).text(5, ids[1]).text(6, ids[2])
                .int32(7, endType).text(11, "").bytes());
        close(player);
    }

    private void shiftTo(Player player, String agentFid) {
        Agent agent = agent(agentFid);
        // With no session, or naming an unknown agent, the shift is handled as a login preferring
        // that agent. Otherwise the same session id moves to the new agent, and the target's
        // capacity is not consulted.
        if (player.sessionId == null || agent == null) {
            login(player, agentFid);
            return;
        }
        player.agent.serving--;
        player.agent = agent;
        player.chatReady = false;
        agent.serving++;
        served(player, 1);
    }

    // ------------------------------------------------------------------ what the agent does

    /** An agent's text line to a player. */
    public long say(String fid, String text) {
        return say(fid, 1, text);
    }

    /**
     * An agent's line of a type (1 text, 4 robot answer) to a player: sent now when the player is
     * online and has logged in (a robot answer may come before an agent serves), else held.
     */
    public synchronized long say(String fid, int type, String msg) {
        Player player = player(fid);
        // Taken even when the line is held, so held lines keep their place in the sequence.
        long seqId = nextSeqId();
        // A robot answer (type 4) can reach a player who has logged in but is still queued; line
        // then sends "" as the session.
        if (player.online && player.header != null) {
            player.unacked.put(seqId, msg);
            send(player, "chat", line(player, seqId, type, msg));
            record(player, 0, seqId, type, msg);
        } else {
            hold(player, seqId, type, msg);
        }
        return seqId;
    }

    /** Transfers a player to another agent; the player answers with a shift login. */
    public synchronized void transfer(String fid, String agentFid) {
        Player player = player(fid);
        // Only asks the player to move. Nothing changes here until the player's shift publish
        // reaches shiftTo.
        send(player, "shift", new Writer().message(1, player.header).text(2, player.sessionId).text(3, agentFid).bytes());
    }

    /** The agent ends a player's session. */
    public synchronized void end(String fid, int endType) {
        Player player = player(fid);
        // A player without a session is left alone and gets no end message.
        if (player.sessionId == null) {
            return;
        }
        String[] client = fid.split("/");
        send(player, "end", new Writer().message(1, player.header).text(2, player.sessionId).text(3, client[0])
                .text(4, client[1]).text(5, client[2]).int32(6, 1).int32(7, 1).int32(8, 0).int32(9, 0)
                .int32(10, endType).int32(11, 1).bytes());
        close(player);
    }

    public synchronized void addAgent(String fid, String nickname) {
        // A new agent takes queued players at once through promote. A duplicate fid is added as
        // well, but agent(fid) only ever finds the first.
        agents.add(new Agent(fid, nickname));
        promote();
    }

    /** With no agent on duty, logins are told to retry (code 2). */
    public synchronized void setOnDuty(boolean onDuty) {
        // Existing sessions and the queue are untouched; only later logins see the change.
        this.onDuty = onDuty;
    }

    public synchronized void setOpen(boolean open) {
        this.open = open;
    }

    /** How many players one agent serves at once; more room serves the queue. */
    public synchronized void setCapacity(int capacity) {
        // Lowering it ends no session; an agent above the new limit takes no one until its count
        // drops below it.
        this.capacity = capacity;
        promote();
    }

    public synchronized List<String> received(String fid) {
        return new ArrayList<>(player(fid).received);
    }

    public synchronized List<Long> acked(String fid) {
        return new ArrayList<>(player(fid).acked);
    }

    public synchronized String sessionId(String fid) {
        return player(fid).sessionId;
    }

    /** The agent serving the player, or null. */
    public synchronized String agentOf(String fid) {
        Player player = player(fid);
        return player.agent != null && player.sessionId != null ? player.agent.fid : null;
    }

    public synchronized String clientInfo(String fid) {
        return player(fid).clientInfo;
    }

    public synchronized int logins(String fid) {
        return player(fid).logins;
    }

    public synchronized int logoutType(String fid) {
        return player(fid).logoutType;
    }

    public synchronized String clientId(String fid) {
        return player(fid).clientId;
    }

    /** One console line. */
    public synchronized String command(String line) {
        // Splitting into at most three words keeps the spaces in say's text: "say 1/100/7 hello
        // there" sends "hello there". A nickname given to agent keeps its spaces the same way.
        String[] words = line.split(" ", 3);
        try {
            switch (words[0]) {
                case "say":
                    return "sent " + say(words[1], words[2]);
                case "shift":
                    transfer(words[1], words[2]);
                    return "shifting " + words[1] + " to " + words[2];
                case "end":
                    // Without a number the session ends with endType 2.
                    end(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 2);
                    return "ended " + words[1];
                case "agent":
                    addAgent(words[1], words.length > 2 ? words[2] : words[1]);
                    return "agent " + words[1];
                case "duty":
                    setOnDuty("on".equals(words[1]));
                    return "duty " + words[1];
                case "open":
                case "close":
                    setOpen("open".equals(words[0]));
                    return words[0];
                case "capacity":
                    setCapacity(Integer.parseInt(words[1]));
                    return "capacity " + capacity;
                case "list":
                    StringBuilder list = new StringBuilder();
                    // players is a HashMap, so the list has no set order; agentOf shows null for a
                    // player whose session has ended.
                    for (Player player : players.values()) {
                        list.append(player.fid).append(player.online ? " online" : " away").append(" session=")
                                .append(player.sessionId).append(" agent=").append(agentOf(player.fid)).append('\n');
                    }
                    return list.append("queue ").append(queue.size()).toString();
                default:
                    return COMMANDS;
            }
        } catch (RuntimeException e) {
            return COMMANDS;
        }
    }

    // ------------------------------------------------------------------ helpers

    private Player player(String fid) {
        Player player = players.get(fid);
        if (player == null) {
            player = new Player(fid);
            players.put(fid, player);
        }
        return player;
    }

    private Agent agent(String fid) {
        for (Agent agent : agents) {
            if (agent.fid.equals(fid)) {
                return agent;
            }
        }
        return null;
    }

    /** The preferred agent when it has room, else the least busy one with room, else null. */
    private Agent freeAgent(String preferredFid) {
        // agent(null) matches nothing, so promote always gets the least busy agent with room.
        Agent preferred = agent(preferredFid);
        if (preferred != null && preferred.serving < capacity) {
            return preferred;
        }
        Agent best = null;
        for (Agent agent : agents) {
            // The strict < keeps the earlier agent on a tie: with both serving 2, the first in
            // agents wins. At capacity 5, a preferred agent serving 5 is passed over.
            if (agent.serving < capacity && (best == null || agent.serving < best.serving)) {
                best = agent;
            }
        }
        return best;
    }

    /** Ends the player's session and serves the queue. */
    private void close(Player player) {
        // The count is lowered only for a live session, so a second logout or end does not count
        // twice.
        if (player.sessionId != null && player.agent != null) {
            player.agent.serving--;
        }
        player.sessionId = null;
        player.chatReady = false;
        // A queued player that logs out leaves the queue, and promote may then serve the next one.
        queue.remove(player);
        promote();
    }

    /** Serves queued players while an agent has room; the rest hear their new place. */
    private void promote() {
        while (!queue.isEmpty()) {
            Agent agent = freeAgent(null);
            if (agent == null) {
                break;
            }
            serve(queue.get(0), agent);
        }
        // Every remaining player hears its place on each promote, even when it is unchanged, as
        // after addAgent when no agent has room.
        for (int i = 0; i < queue.size(); i++) {
            send(queue.get(i), "loginresp", status(4).int32(14, i + 1).bytes());
        }
    }

    private long nextSeqId() {
        // Seq ids rise strictly and never fall below the clock in milliseconds: after 1000 with
        // the clock at 990 the next is 1001; with the clock at 5000 it is 5000.
        lastSeqId = Math.max(lastSeqId + 1, System.currentTimeMillis());
        return lastSeqId;
    }

    private Writer status(int code) {
        return new Writer().int32(1, code);
    }

    private byte[] line(Player player, long seqId, int type, String text) {
        // The same field layout that onPublish reads for a player's chat: 3 the seq id, 4 the type
        // as decimal text, 5 the text.
        return new Writer().message(1, player.header).text(2, player.sessionId != null ? player.sessionId : "").int64(3, seqId)
                .text(4, String.valueOf(type)).text(5, text).bytes();
    }

    private void hold(Player player, long seqId, int type, String text) {
        // Without HttpApi a held line is dropped and never reaches the player.
        if (ChatServer.api() != null) {
            ChatServer.api().hold(player.fid, entry(player, 0, seqId, type, text));
        }
    }

    private void record(Player player, int fromClient, long seqId, int type, String text) {
        if (ChatServer.api() != null) {
            ChatServer.api().recordChat(player.fid, entry(player, fromClient, seqId, type, text));
        }
    }

    private JSONObject entry(Player player, int fromClient, long seqId, int type, String text) {
        try {
            // id and seq_id carry the same number; session_id is lastSessionId, so lines held
            // after a session closes still name it.
            return new JSONObject().put("id", seqId).put("session_id", player.lastSessionId)
                    .put("service_id", player.agent != null ? player.agent.fid : "").put("from_client", fromClient)
                    .put("seq_id", seqId).put("msg_type", type).put("msg", text).put("clock", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void send(Player player, String name, byte[] payload) {
        ChatBroker.publish("lanveria/client/" + player.fid + "/" + name, payload);
    }

    /** The fields of one protobuf message, by number (varints as long, the rest as bytes). */
    static final class Fields {
        private final Map<Integer, List<Object>> values = new HashMap<>();

        static Fields read(byte[] data) throws IOException {
            Fields fields = new Fields();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                Object value;
                // Varints become Long and length-delimited fields become byte arrays. Fixed-width
                // fields are skipped, so number gives 0 for them. Repeats of a field are kept in
                // order.
                if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_VARINT) {
                    value = in.readInt64();
                } else if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    value = in.readByteArray();
                } else {
                    in.skipField(tag);
                    continue;
                }
                fields.values.computeIfAbsent(WireFormat.getTagFieldNumber(tag), k -> new ArrayList<>()).add(value);
            }
            return fields;
        }

        boolean has(int field) {
            return values.containsKey(field);
        }

        byte[] bytes(int field) {
            // Only the first occurrence counts; an absent field gives an empty array, and so ""
            // through text.
            return has(field) ? (byte[]) values.get(field).get(0) : new byte[0];
        }

        String text(int field) {
            return new String(bytes(field), StandardCharsets.UTF_8);
        }

        long number(int field) {
            // An absent field gives 0. Asking number for a length-delimited field fails with
            // ClassCastException, which onPublish catches.
            return has(field) ? (Long) values.get(field).get(0) : 0;
        }

        List<Long> numbers(int field) {
            List<Long> numbers = new ArrayList<>();
            if (has(field)) {
                for (Object value : values.get(field)) {
                    numbers.add((Long) value);
                }
            }
            return numbers;
        }
    }

    /** Writes one protobuf message field by field. */
    static final class Writer {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

        Writer text(int field, String value) {
            try {
                // Null goes out as "", so an unset session or agent id still writes its field.
                out.writeString(field, value == null ? "" : value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        Writer message(int field, byte[] value) {
            try {
                out.writeByteArray(field, value == null ? new byte[0] : value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        Writer int32(int field, int value) {
            try {
                // A negative value is written as a ten-byte varint, which Fields reads back as the
                // same negative long.
                out.writeInt32(field, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        Writer int64(int field, long value) {
            try {
                out.writeInt64(field, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        byte[] bytes() {
            try {
                // CodedOutputStream buffers, so without the flush the returned array may miss the
                // last fields.
                out.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }
    }
}
