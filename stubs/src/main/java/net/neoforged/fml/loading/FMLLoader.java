// Stand-in for NeoForge's loader: a Java agent that hosts sponge-mixin.
package net.neoforged.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.net.*;
import java.security.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class FMLLoader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	private static IMixinTransformer transformer;
	private record Key(String name) implements IPropertyKey {}

	public static void premain(String arguments, Instrumentation instrumentation) throws ReflectiveOperationException {
		MixinBootstrap.init();
		// Mixins always run as the client side in this stub.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		values("config").forEach(Mixins::addConfiguration);
		var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				return name != null && name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
			}
		});
	}

	/**
	 * Values are found with a line regex, not a TOML parser, so only a double-quoted value on its
	 * own line is read.
	 */
	public static List<String> values(String key) {
		List<String> values = new ArrayList<>();
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml")))
				new Scanner(url.openStream()).findAll("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").forEach(m -> values.add(m.group(1)));
		} catch (IOException e) { throw new UncheckedIOException(e); }
		return values;
	}

	public String getName() { return "FMLLoader"; }
	public boolean isValid() { return true; }
	public void offer(IMixinInternal internal) { if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer(); super.offer(internal); }
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
	public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
	/**
	 * runTransformers is ignored in this stub, and the untransformed class file is always read.
	 */
	public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name); }
	public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class").readAllBytes()).accept(node, flags);
		return node;
	}
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
}
