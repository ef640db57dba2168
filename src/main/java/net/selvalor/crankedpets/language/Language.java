/*
 * Holds each message as state on its enum constant. LanguageHandler fills it through setMessage
 * under getKey, and send later splits it into lines and colours each one. Placeholders are applied
 * to the whole raw text before the split, so a placeholder value that contains a newline becomes
 * extra chat lines.
 */
package net.selvalor.crankedpets.language;

import java.util.function.Function;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.command.CommandSender;

/**
 * The plug-in's messages. LanguageHandler reads each from lang.yml, under the constant's name in
 * lower case with dashes (ADMIN_COMMAND_HELP is admin-command-help).
 */
public enum Language {
    ADMIN_COMMAND_HELP,
    INVALID_PET,
    ADMIN_RELOADING,
    ADMIN_RELOADED,
    PVP_DISABLED_REGION,
    PASSIVE_PET,
    PET_ON_COOLDOWN,
    PET_USED;

    /**
     * Starts empty, so a constant that was never loaded still sends one empty line through
     * CC.translate, because splitting "" on a newline yields a single empty string.
     */
    private String message = "";

    /**
     * @return the raw message, with its & colour codes and placeholders. A list in lang.yml is
     * one line each.
     */
    public String getMessage() {
        return message;
    }

    void setMessage(String message) {
        this.message = message;
    }

    String getKey() {
        return name().toLowerCase().replace('_', '-');
    }

    public void send(CommandSender sender) {
        send(sender, Function.identity());
    }

    /**
     * @param placeholders fills the placeholders of the raw message before it is coloured.
     */
    public void send(CommandSender sender, Function<String, String> placeholders) {
        for (String line : placeholders.apply(message).split("\n")) {
            sender.sendMessage(CC.translate(line));
        }
    }
}
