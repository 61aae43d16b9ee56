// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    public void sendSystemMessage(Component message) { System.out.println(message); }
    /**
     * Printed plainly, where Minecraft styles failures red.
     */
    public void sendFailure(Component message) { System.out.println(message); }
}
