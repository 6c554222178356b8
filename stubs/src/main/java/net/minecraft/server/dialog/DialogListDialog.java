// Stand-in for Minecraft's DialogListDialog.
package net.minecraft.server.dialog;

import java.util.Optional;

import net.minecraft.core.HolderSet;

public record DialogListDialog(CommonDialogData common, HolderSet<Dialog> dialogs, Optional<?> exitAction, int columns, int buttonWidth) implements Dialog {
}
