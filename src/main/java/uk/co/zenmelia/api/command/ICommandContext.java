package uk.co.zenmelia.api.command;

import net.dv8tion.jda.api.entities.Message;

import uk.co.zenmelia.api.discord.IDiscordCommandUtil;

/**
 * This defines what's made available to commands through the command context
 * parameters.
 */
public interface ICommandContext {

    String getParameter(String param);

    boolean hasParameter(String param);

    /**
     * Separate from hasParameter so a command can tell a parameter that is present but empty apart
     * from one that carries a usable value.
     */
    boolean hasNonEmptyParameter(String param);

    String getCommandName();

    String getValue();

    String getType();

    IDiscordCommandUtil getCommandUtils();

    Message getMessage();

    /**
     * Replies to the command go through this handler.
     */
    ICommandResponse getCommandResponse();
}
