// Stand-in for the 1.15 server, see README.
package net.minecraft.server.v1_15_R1;

public enum EnumItemSlot
{
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
