/*
 * Builds a command context from name=value command-line arguments, runs the greet command on it
 * and prints each reply. The context owns a recording response handler, and every send pushes a
 * Reply into its replay processor. Main has to call greet, then complete the processor, then
 * subscribe. The late subscriber still gets every recorded reply in order. A string reply is
 * printed directly; an embed reply's consumer is applied to a fresh builder and its title is
 * printed.
 */
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.Message;

import reactor.core.publisher.Flux;
import reactor.core.publisher.FluxProcessor;
import reactor.core.publisher.Mono;
import reactor.core.publisher.ReplayProcessor;

import uk.co.zenmelia.api.command.ICommandContext;
import uk.co.zenmelia.api.command.ICommandResponse;
import uk.co.zenmelia.api.command.IResponse;
import uk.co.zenmelia.api.discord.IDiscordCommandUtil;

/**
 * Runs a greet command against the API, with the command line's name=value pairs as its
 * parameters, then prints each reply it made: the string, or the embed's title.
 */
public class GreetExample {

    /**
     * The command: greets its name parameter, or replies with its usage when that is missing or empty.
     */
    static void greet(ICommandContext context) {
        ICommandResponse response = context.getCommandResponse();
        // A missing key and an empty value both lead to usage; for example "name=" is stored as an
        // empty string.
        if (!context.hasNonEmptyParameter("name")) {
            response.sendString("Usage: greet name=<name>");
            return;
        }
        String name = context.getParameter("name");
        // The Mono goes through sendEmbed(Flux), which blocks until the embed is recorded, so the
        // embed reply comes before the welcome string.
        response.sendEmbed(Mono.just(embed -> embed.setTitle("Hello, " + name + "!")));
        response.sendString("Welcome, " + name + ".");
    }

    public static void main(String[] args) {
        CommandLineContext context = new CommandLineContext(args);
        greet(context);
        // Ends the reply stream before subscribing; the replay processor still hands the recorded
        // replies to the later subscriber.
        context.response.getResponses().onComplete();
        context.response.getResponses().subscribe(reply -> {
            if (reply.isStringResponse()) {
                System.out.println(reply.getStringResponse());
                return;
            }
            // For "name=Ann" this branch prints "Hello, Ann!", and the next reply prints "Welcome,
            // Ann.".
            EmbedBuilder embed = new EmbedBuilder();
            reply.getEmbedCreateSpecResponse().accept(embed);
            System.out.println(embed.build().getTitle());
        });
    }
}

/**
 * The bot's part: a command context over the command line's name=value pairs.
 */
class CommandLineContext implements ICommandContext {

    private final Map<String, String> parameters = new HashMap<>();

    private final String value;

    final RecordingResponse response = new RecordingResponse();

    CommandLineContext(String[] args) {
        value = String.join(" ", args);
        for (String arg : args) {
            // The split limit of 2 keeps later '=' in the value: "name=a=b" gives "a=b". An
            // argument without '=' maps to "", and a repeated key keeps its last value.
            String[] pair = arg.split("=", 2);
            parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
    }

    public String getParameter(String param) {
        return parameters.get(param);
    }

    public boolean hasParameter(String param) {
        return parameters.containsKey(param);
    }

    public boolean hasNonEmptyParameter(String param) {
        // getParameter cannot return null here, because the key exists and stored values are never
        // null.
        return hasParameter(param) && !getParameter(param).isEmpty();
    }

    public String getCommandName() {
        return "greet";
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return "command line";
    }

    public IDiscordCommandUtil getCommandUtils() {
        return null;
    }

    public Message getMessage() {
        return null;
    }

    public ICommandResponse getCommandResponse() {
        return response;
    }
}

/**
 * The bot's part: a response handler that records each reply into its responses.
 */
class RecordingResponse implements ICommandResponse {

    /**
     * A ReplayProcessor keeps the recorded replies so that a subscriber arriving after the sends
     * still receives them.
     */
    private final FluxProcessor<IResponse, IResponse> responses = ReplayProcessor.create();

    public boolean sendEmbed(Consumer<EmbedBuilder> embed) {
        responses.onNext(new Reply(null, embed));
        return true;
    }

    public boolean sendEmbed(Mono<Consumer<EmbedBuilder>> embed) {
        return sendEmbed(embed.flux());
    }

    public boolean sendEmbed(Flux<Consumer<EmbedBuilder>> embed) {
        // all sends each consumer and blocks; since sendEmbed returns true, the result is true,
        // including for an empty Flux.
        return embed.all(this::sendEmbed).block();
    }

    public boolean sendString(String response) {
        responses.onNext(new Reply(response, null));
        return true;
    }

    public boolean sendString(Mono<String> response) {
        return sendString(response.flux());
    }

    public boolean sendString(Flux<String> response) {
        return response.all(this::sendString).block();
    }

    /**
     * Only String.class is recorded; any other type returns false and records nothing.
     */
    public boolean send(Type type, Object response) {
        return type == String.class && sendString((String) response);
    }

    public FluxProcessor<IResponse, IResponse> getResponses() {
        return responses;
    }
}

/**
 * One recorded reply: a string, or an embed.
 */
record Reply(String string, Consumer<EmbedBuilder> embed) implements IResponse {

    public String getStringResponse() {
        return string;
    }

    public Consumer<EmbedBuilder> getEmbedCreateSpecResponse() {
        return embed;
    }

    /**
     * Any reply with a null string is treated as an embed.
     */
    public boolean isStringResponse() {
        return string != null;
    }
}
