package uk.co.zenmelia.api.discord;

/**
 * Discord helpers that the bot makes available to commands through their context.
 */
public interface IDiscordCommandUtil {
}
