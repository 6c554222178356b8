package ralvavo.spearcore;

import java.util.Collection;
import java.util.List;
import java.util.Random;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.AttackRange;
import net.minecraft.world.item.component.PiercingWeapon;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.EntityHitResult;

import ralvavo.spearcore.mixin.client.forceAttack;

public class SpearcoreClient implements ClientModInitializer {
    private static final float MAX_REACH = 4.35f;
    private static final float MIN_REACH = 3.25f;
    private static final float BASE_REACH = 3.0f;

    int dashCooldownTicks = -1;
    int lungeTicks = -1;
    int chestplateDashTicks = -1;
    int elytraTicks = -1;
    boolean lungePending = false;
    int savedSlot = 0;
    float savedYaw = 0.0f;
    int restoreSlotTicks = -1;
    boolean jumpPending = false;
    int rangeExtensionTicks = -1;
    boolean lungeCharged = false;
    boolean yawRestored = false;
    int hitTicks = -1;
    boolean hitPending = false;
    boolean ready = true;
    int dashTicks = -1;
    int dashYawOffset = 0;

    static boolean active = true;

    public static boolean forceFreeMode = false;
    public static boolean premiumEntitled() {
        return PremiumLicense.isEntitled();
    }
    public void simulateHit(){
        Minecraft client = Minecraft.getInstance();
        if (client instanceof forceAttack accessor) {
            SpearcoreCompat.beginLungeSwapClick();
            accessor.callStartAttack();
        }
    }
    public static boolean hasPremiumFeatures() {
        return premiumEntitled();
    }
    public boolean msgSent = false;
    public static spearcoreConfig spearConfig = spearcoreConfig.load();

    public static void playSound(SoundEvent sound, Minecraft client){
        if (spearConfig.soundEffects) {
            client.getSoundManager().play(SimpleSoundInstance.forUI(sound, 0, 111));
        }
    }

    public static void playSoundFast(SoundEvent sound, Minecraft client){
        if (spearConfig.soundEffects) {
            client.getSoundManager().play(SimpleSoundInstance.forUI(sound, 2, 0.1f));
        }
    }
    public static void particlesMaker(Entity entity, Minecraft client, net.minecraft.core.particles.ParticleOptions particle) {
        if (spearConfig.particleEffects) {
            float xSpread = (new Random().nextFloat() * 2 - 1);
            float zSpread = (new Random().nextFloat() * 2 - 1);
            // Spawn a burst of particles around the entity
            client.level.addParticle(
                    ParticleTypes.POOF,
                    entity.getX(),
                    entity.getY() + 1,
                    entity.getZ(),
                    xSpread * 0.7f,
                    0.05,
                    zSpread * 0.7f
            );
            for(int j = 0; j < 100; ++j) {
                xSpread = (new Random().nextFloat() * 2 - 1);
                zSpread = (new Random().nextFloat() * 2 - 1);
                // Spawn a burst of particles around the entity
                client.level.addParticle(
                        particle,
                        entity.getX(),
                        entity.getY(),
                        entity.getZ(),
                        xSpread * 0.7f,
                        0.05,
                        zSpread * 0.7f
                );
            }
        }
    }

    public boolean swapSlot(Player player, String itemName) {
        int slot = 0;
        for (ItemStack stack : player.getInventory()) {
            if(String.valueOf(stack.getItem()).contains(itemName)){
                Minecraft.getInstance().player.getInventory().setSelectedSlot(slot);
                return true;
            }
            slot++;
            if(slot > 8){
                break;
            }
        }
        return false;
    }
    public boolean swapSlotEnchSelect(Player player, String itemName, ResourceKey enchant) {
        int slot = 0;
        for (ItemStack stack : player.getInventory()) {
            if(String.valueOf(stack.getItem()).contains(itemName) && EnchantmentHelper.getItemEnchantmentLevel(
                    player.level().registryAccess()
                            .lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(enchant), stack) > 0){
                Minecraft.getInstance().player.getInventory().setSelectedSlot(slot);
                return true;
            }
            slot++;
            if(slot > 8){
                break;
            }
        }
        return false;
    }
    public void sendMsgLog(Player player, String message){
        if(premiumEntitled()) {
            if (spearConfig.chatLogs){
                player.sendSystemMessage(
                        Component.literal("\uE00F §7" + message)
                );
            }
        }else {
            player.sendSystemMessage(
                    Component.literal("\uE00F §7" + message)
            );
        }
    }
    public void sendLog(Player player, String message){
        if(premiumEntitled()) {
            if (spearConfig.chatLogs){
                player.sendOverlayMessage(
                        Component.literal("\uE00F §7" + message)
                );
            }
        }else{
            player.sendOverlayMessage(
                    Component.literal("\uE00F §7" + message)
            );
        }
    }
    public boolean swapSlotNOTEnch(Player player, String itemName, ResourceKey enchant) {
        int slot = 0;
        for (ItemStack stack : player.getInventory()) {
            if(String.valueOf(stack.getItem()).contains(itemName) && EnchantmentHelper.getItemEnchantmentLevel(
                    player.level().registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(enchant), stack) <= 0){
                Minecraft.getInstance().player.getInventory().setSelectedSlot(slot);
                return true;
            }
            slot++;
            if(slot > 8){
                break;
            }
        }
        return false;
    }
    public static void changePlayerRange(double newRange) {
        Player player = Minecraft.getInstance().player;
        if (player == null) {
            return;
        }

        AttributeInstance attribute = player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);
        if (attribute != null) {
            attribute.setBaseValue(newRange);
        }
    }
    private boolean hasSpearWithoutLunge(Player player) {
        int slot = 0;
        for (ItemStack stack : player.getInventory()) {
            if (String.valueOf(stack.getItem()).contains("spear") && EnchantmentHelper.getItemEnchantmentLevel(
                    player.level().registryAccess()
                            .lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(Enchantments.LUNGE), stack) <= 0) {
                return true;
            }
            slot++;
            if(slot > 8){
                break;
            }
        }
        return false;
    }
    private boolean hasLungeTarget(Minecraft client, Entity entity){
        if (client.player == null || client.level == null) {
            return false;
        }

        AttackRange lungeRange = new AttackRange(0.0f, MAX_REACH, 0.0f, MAX_REACH, 0.3f, 1.0f);
        Collection<EntityHitResult> hits = ProjectileUtil.getHitEntitiesAlong(
                client.player,
                lungeRange,
                target -> PiercingWeapon.canHitEntity(client.player, target),
                net.minecraft.world.level.ClipContext.Block.COLLIDER
        ).map(result -> List.of(), list -> list);

        for (EntityHitResult hit : hits) {
            Entity target = hit.getEntity();
            double distance = client.player.getEyePosition().distanceTo(hit.getLocation());
            if (entity != null && target != entity) {
                continue; // Skip if not the targeted entity
            }
            if (client.player.distanceTo(target) >= MIN_REACH && distance <= MAX_REACH) {
                return true;
            }
        }

        return false;
    }
    private boolean hasEntityInRange(Minecraft client, Entity entity){
        if (client.player == null || client.level == null) {
            return false;
        }

        AttackRange baseRange = new AttackRange(0.0f, BASE_REACH, 0.0f, BASE_REACH, 0.0f, 1.0f);
        Collection<EntityHitResult> hits = ProjectileUtil.getHitEntitiesAlong(
                client.player,
                baseRange,
                target -> PiercingWeapon.canHitEntity(client.player, target),
                net.minecraft.world.level.ClipContext.Block.COLLIDER
        ).map(result -> List.of(), list -> list);

        for (EntityHitResult hit : hits) {
            if (entity != null && hit.getEntity() != entity) {
                continue; // Skip if not the targeted entity
            }
            return true;
        }

        return false;
    }
    @Override
    public void onInitializeClient() {
        PremiumLicense.init();
        new KeyBindings();
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            while (KeyBindings.openConfigKey().consumeClick()) {
                client.setScreenAndShow(new ConfigScreen(null));
            }
            SpearcoreCompat.tick();
            if (client.level == null || premiumEntitled() || msgSent || client.player == null) {
            }else {
                sendMsgLog(client.player, "§cYou are using the free version of spearcore§7. This version has the limitation of not being able to disable logs, no range extensions, and is vulnerable to servers that specifically target the free version of spearcore or use my anti-cheat. You can bypass this by getting §r spearcore premium §r§7for just $3. Those who get it from my patreon also get access to in-dev & advanced features entirely free. Get it on my Patreon at https://www.patreon.example/c/modauthor.");
                msgSent = true;
            }

            dashCooldownTicks -= 1;
            restoreSlotTicks -= 1;
            lungeTicks -= 1;
            rangeExtensionTicks -= 1;
            hitTicks -= 1;
            chestplateDashTicks -= 1;
            elytraTicks -= 1;
            dashTicks -= 1;

            if (rangeExtensionTicks == 0) {
                restoreSlotTicks = 1;
            }
            if (restoreSlotTicks == 0){
                client.player.getInventory().setSelectedSlot(savedSlot);
                if(!yawRestored){
                    client.player.setYRot(savedYaw);
                    yawRestored = true;
                }
            }
            if(jumpPending){
                Minecraft.getInstance().options.keyJump.setDown(true);
                Minecraft.getInstance().options.keyJump.setDown(false);
                jumpPending = false;
            }
            if(elytraTicks == 0){
                restoreSlotTicks = 2;
                if(swapSlot(client.player, "elytra")){
                    client.gameMode.useItem(client.player, InteractionHand.MAIN_HAND);
                    jumpPending = true;
                }
            }
            if (dashTicks == 0) {
                dashForward(client, dashYawOffset);
            }
            if(hitTicks == 0){
                simulateHit();
            }

            if(lungeTicks == 0){
                if(swapSlotEnchSelect(client.player, "spear", Enchantments.LUNGE)){
                    simulateHit();
                    if(lungeCharged){
                        elytraTicks = 1;
                        playSound(SoundEvents.FIREWORK_ROCKET_LARGE_BLAST, client);
                        playSound(SoundEvents.WARDEN_LISTENING_ANGRY, client);
                    }else {
                        restoreSlotTicks = 2;
                        playSound(SoundEvents.ARMADILLO_ROLL, client);
                    }
                    particlesMaker(client.player, client, ParticleTypes.POOF);
                }
            }

            if(lungePending){
                if(client.player.getAttackStrengthScale(0) == 1){
                    lungeTicks = 1;
                    lungePending = false;
                    lungeCharged = true;
                }
            }

            if (chestplateDashTicks == 0){
                if(swapSlot(client.player, "_chestplate")){
                    client.gameMode.useItem(client.player, InteractionHand.MAIN_HAND);
                    particlesMaker(client.player, client, ParticleTypes.POOF);
                    playSound(SoundEvents.NAUTILUS_DASH_ON_LAND, client);
                    lungePending = true;
                }
            }

            // Check if key is pressed
            KeyMapping dashKey = KeyBindings.dashKey();
            boolean pressed = false;
            if (dashKey.isDown()) {
                pressed = true;
            }
            while (dashKey.consumeClick()) {
                pressed = true;
            }
            boolean keybindCheck = pressed && client.gui.screen() == null && !client.isPaused() && client.player.getAttackStrengthScale(0) >= 1 && dashTicks <= 0
                    && restoreSlotTicks <= 0 && chestplateDashTicks <= 0 && !lungePending && lungeTicks <= 0 && elytraTicks <= 0 && !jumpPending;
            if (spearConfig.dashing && keybindCheck && spearConfig.omnidirectionalDashing) {
                if(premiumEntitled()){
                    if(Minecraft.getInstance().options.keyLeft.isDown() && Minecraft.getInstance().options.keyUp.isDown() && dashCooldownTicks < 0) {
                        savedSlot = client.player.getInventory().getSelectedSlot();
                        savedYaw = client.player.getYRot();
                        dashYawOffset = -45;
                        client.player.setYRot(savedYaw + dashYawOffset);
                        dashTicks = 1;
                        sendLog(client.player, "A diagonal dash was attempted.");
                        dashCooldownTicks = 8;
                        return;
                    }else if (Minecraft.getInstance().options.keyRight.isDown() && Minecraft.getInstance().options.keyUp.isDown() && dashCooldownTicks < 0) {
                        savedSlot = client.player.getInventory().getSelectedSlot();
                        savedYaw = client.player.getYRot();
                        dashYawOffset = 45;
                        client.player.setYRot(savedYaw + dashYawOffset);
                        dashTicks = 1;
                        sendLog(client.player, "A diagonal dash was attempted.");
                        dashCooldownTicks = 8;
                        return;
                    }
                    else if(Minecraft.getInstance().options.keyLeft.isDown() && Minecraft.getInstance().options.keyDown.isDown() && dashCooldownTicks < 0){
                            savedSlot = client.player.getInventory().getSelectedSlot();
                            savedYaw = client.player.getYRot();
                            dashYawOffset = -135;
                            client.player.setYRot(savedYaw + dashYawOffset);
                            dashTicks = 1;
                            sendLog(client.player, "A diagonal dash was attempted.");
                            dashCooldownTicks = 8;
                            return;
                    }else if(Minecraft.getInstance().options.keyRight.isDown() && Minecraft.getInstance().options.keyDown.isDown() && dashCooldownTicks < 0){
                            savedSlot = client.player.getInventory().getSelectedSlot();
                            savedYaw = client.player.getYRot();
                            dashYawOffset = 135;
                            client.player.setYRot(savedYaw + dashYawOffset);
                            dashTicks = 1;
                            sendLog(client.player, "A diagonal dash was attempted.");
                            dashCooldownTicks = 8;
                            return;
                    }
                }
            }

            // Activate dash
            if (Minecraft.getInstance().player != null) {
                if(hitPending){
                    if(client.crosshairPickEntity != null){
                        if(client.player.distanceTo(client.crosshairPickEntity) >= MIN_REACH - 0.05 && client.player.getAttackStrengthScale(0) == 1){
                            hitTicks = 1;
                            hitPending = false;
                        }
                    }else{
                        hitPending = false;
                    }
                }
                if(hasPremiumFeatures() && spearConfig.rangeExtensions && hasSpearWithoutLunge(client.player) && !hasEntityInRange(client, null) && hasLungeTarget(client, null)){ // Only change reach if there are no entities in base range
                    changePlayerRange(MAX_REACH);
                }else {
                    changePlayerRange(BASE_REACH);
                }
                if (spearConfig.dashing && keybindCheck) {
                    if (spearConfig.omnidirectionalDashing) {
                        if (Minecraft.getInstance().options.keyUp.isDown() && dashCooldownTicks < 0) {
                            savedYaw = client.player.getYRot();
                            dashForward(client, 0);
                            return;
                        } else if (Minecraft.getInstance().options.keyLeft.isDown() && dashCooldownTicks < 0) {
                            savedSlot = client.player.getInventory().getSelectedSlot();
                            savedYaw = client.player.getYRot();
                            dashYawOffset = -90;
                            client.player.setYRot(savedYaw + dashYawOffset);
                            dashTicks = 1;
                            sendLog(client.player, "A sidestep was attempted.");
                            dashCooldownTicks = 8;
                            return;
                        } else if (Minecraft.getInstance().options.keyRight.isDown() && dashCooldownTicks < 0) {
                            savedSlot = client.player.getInventory().getSelectedSlot();
                            savedYaw = client.player.getYRot();
                            dashYawOffset = 90;
                            client.player.setYRot(savedYaw + dashYawOffset);
                            dashTicks = 1;
                            sendLog(client.player, "A sidestep was attempted.");
                            dashCooldownTicks = 8;
                            return;
                        } else if (Minecraft.getInstance().options.keyDown.isDown() && dashCooldownTicks < 0) {
                            savedSlot = client.player.getInventory().getSelectedSlot();
                            savedYaw = client.player.getYRot();
                            dashYawOffset = -180;
                            client.player.setYRot(savedYaw + dashYawOffset);
                            dashTicks = 1;
                            sendLog(client.player, "A backdash was attempted.");
                            dashCooldownTicks = 8;
                            return;
                        }
                    }
                    if(!spearConfig.omnidirectionalDashing || dashCooldownTicks < 0){
                        savedYaw = client.player.getYRot();
                        dashForward(client, 0);
                    }
                }
            }
        });

        // Handle attacks for range extensions
        net.fabricmc.fabric.api.event.player.AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            Minecraft client = Minecraft.getInstance();
            Entity targetEntity = entity != null ? entity : client.crosshairPickEntity;
            if (targetEntity == null || hasEntityInRange(client, targetEntity) || !hasLungeTarget(client, targetEntity)) {
                changePlayerRange(BASE_REACH);
                return InteractionResult.PASS;
            }
            if(player.distanceTo(targetEntity) >= MIN_REACH && spearConfig.rangeExtensions) { // Check if target is outside base spear reach
                if(premiumEntitled()) {
                    savedSlot = player.getInventory().getSelectedSlot();
                    if (client.player.getAttackStrengthScale(0) >= 1 && swapSlotNOTEnch(player, "spear", Enchantments.LUNGE)) {
                        sendLog(client.player, "A range extension was attempted.");
                        playSoundFast(SoundEvents.NAUTILUS_DASH, client);
                        particlesMaker(targetEntity, client, ParticleTypes.WITCH);
                        savedYaw = player.getYRot();
                        rangeExtensionTicks = 1;
                        if (client instanceof forceAttack accessor) {
                            SpearcoreCompat.beginLungeSwapClick();
                            accessor.callStartAttack();
                        }

                    }

                    return InteractionResult.FAIL;
                }else{
                    return InteractionResult.PASS;
                }
            }
            return InteractionResult.PASS;
        });
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommands.literal("configure").then(ClientCommands.literal("spearcore").executes(context -> {
                Minecraft client = Minecraft.getInstance();
                client.execute(
                        () -> client.setScreenAndShow(new ConfigScreen(client.gui.screen()))
                );
                return 1;
            })));
        });
    }
    private void dashForward(Minecraft client, int dashYawOffset){
        if (client.player.getAttackStrengthScale(0) >= 1) {
            this.dashYawOffset = 0;

            if(!isFlyingWithChestplate(client)){
                savedSlot = client.player.getInventory().getSelectedSlot();
                if(swapSlotEnchSelect(client.player, "spear", Enchantments.LUNGE)){
                    simulateHit();
                    yawRestored = false;
                    restoreSlotTicks = 2;
                    particlesMaker(client.player, client, ParticleTypes.POOF);
                    playSound(SoundEvents.ARMADILLO_ROLL, client);
                    sendLog(client.player, "A forwards dash was attempted.");
                    dashCooldownTicks = 8;
                }
            }else {
                savedSlot = client.player.getInventory().getSelectedSlot();
                chestplateDashTicks = 1;
            }
        }
    }

    private boolean isFlyingWithChestplate(Minecraft client) {
        if (client.player == null || !client.player.isFallFlying()) {
            return false; // No player or not flying
        }
        int slot = 0;
        for (ItemStack stack : client.player.getInventory()) {
            if(slot < 9){
                if(String.valueOf(stack.getItem()).contains("_chestplate")){ // Check if the player has a chestplate in the hotbar
                    return true;
                }
            }else {
                return false;
            }
            slot++;
        }
        return false;
    }

}
