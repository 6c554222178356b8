// Stand-in for Minecraft's CommonDialogData.
package net.minecraft.server.dialog;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;

public record CommonDialogData(Component title, Optional<Component> externalTitle, boolean canCloseWithEscape, boolean pause,
		DialogAction afterAction, List<?> body, List<?> inputs) {
}
