/*
 * Adds a check at the start of checkCanJoin that refuses a player whom Functions marks as a
 * parolee, with a text result, when method_14602 finds nothing for their officer's UUID. The other
 * join conditions come from shadowed members of class_3324, and if any one of them fails the
 * original method runs unchanged.
 */
package welrarel.parole.mixin;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3317;
import net.minecraft.class_3324;
import net.minecraft.class_3335;

import welrarel.parole.Functions;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3324.class)
public abstract class PlayerManagerMixin {
    @Shadow @Final private class_3335 field_14344;

    @Shadow public abstract boolean method_14587(GameProfile profile);

    @Shadow public abstract class_3317 method_14585();

    @Shadow @Final private List<class_3222> field_14351;

    @Shadow @Final protected int field_14347;

    @Shadow public abstract boolean method_14609(GameProfile profile);

    @Shadow @Nullable public abstract class_3222 method_14602(UUID uuid);

    // Refuses a parolee who would otherwise be allowed to join while their officer is offline
    @Inject(at = @At("HEAD"), method = "checkCanJoin", cancellable = true)
    private void refuseParoleeWithoutOfficer(SocketAddress address, GameProfile profile, CallbackInfoReturnable<class_2561> cir) {
        // The && chain short-circuits, so getOfficerUUID and the lookup only run once every
        // earlier condition holds.
        if (Functions.isParolee(profile.getId()) &&
                !this.field_14344.method_14650(profile) &&
                this.method_14587(profile) &&
                !this.method_14585().method_14527(address) &&
                (this.field_14351.size() < this.field_14347 || this.method_14609(profile)) &&
                this.method_14602(Functions.getOfficerUUID(profile.getId())) == null) {
            // Setting a return value on this cancellable callback ends checkCanJoin at its head,
            // so this message becomes its result and the original body is skipped.
            cir.setReturnValue(class_2561.method_43470("Officer not online."));
        }
    }
}
