// Stand-in for Minecraft's command registry access (class_7157); the mod's commands read nothing from it.
package net.minecraft;

/**
 * Empty here, unlike Minecraft's, which provides registry lookups for command arguments.
 */
public class class_7157 {
}
