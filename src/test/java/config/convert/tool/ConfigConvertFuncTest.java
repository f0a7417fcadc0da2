/*
 * Runs the converter end to end on real files. Each test writes an input into a temporary folder,
 * calls convert_config with out_ plus the same name beside it, and then checks the written output
 * line by line against exact text, tabs included. A return of 1 means success, and a negative code
 * names the section that failed; after a failure the test reads line_num to check where it
 * stopped. Password fields are decrypted with Cryptography to confirm they were written encrypted.
 */
package config.convert.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ConfigConvertFunc.convert_config on real files, as the form calls it. */
class ConfigConvertFuncTest {

    /**
     * JUnit gives each test a fresh folder, so input and output files never carry over from one
     * test to another.
     */
    @TempDir
    Path dir;

    /**
     * Paths.get on the resource URI only works while the samples sit on the class path as plain
     * files.
     */
    private static String sample(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get(ConfigConvertFuncTest.class.getResource("/" + name).toURI())));
    }

    /**
     * Returns the converter's status code. The first argument is 0 in every call here, and the
     * output always goes to out_<name> in the same folder.
     */
    private int convert(String name, String content) throws Exception {
        Path in = dir.resolve(name);
        Files.write(in, content.getBytes());
        return ConfigConvertFunc.convert_config(0, in.toFile(), dir.resolve("out_" + name).toFile());
    }

    private String output(String name) throws Exception {
        return new String(Files.readAllBytes(dir.resolve("out_" + name)));
    }

    private static void assertLines(String output, String... lines) {
        // Splitting on an optional \r before \n accepts either line ending that
        // BufferedWriter.newLine may write; each expected line must equal a whole output line.
        List<String> written = java.util.Arrays.asList(output.split("\r?\n"));
        for (String line : lines)
            assertTrue(written.contains(line), line);
    }

    /**
     * Takes the first line that starts with key and '=' and trims what follows, which drops the
     * tabs between the key and the value.
     */
    private static String value(String output, String key) {
        for (String line : output.split("\r?\n"))
            if (line.startsWith(key + "="))
                return line.substring(key.length() + 1).trim();
        throw new AssertionError("no " + key);
    }

    /**
     * These checks hold for every successful conversion, whatever the model.
     */
    private static void assertCommon(String output, String model, String switchName) {
        assertLines(output, "ModelName=\t\t" + model, "SwitchName=\t\t" + switchName, "[System Identification]",
                "[Password Setting]", "[System Event]", "[Port Event]", "# ----------End of File----------", "[End of File]");
        Cryptography crypto = new Cryptography();
        String admin = value(output, "Admin_DataEncryption");
        // 80 hex characters decode to 40 bytes; DataDecrypt stops at the first zero byte, leaving
        // only the key text.
        assertEquals(80, admin.length());
        assertEquals("secretkey", crypto.DataDecrypt(admin, admin.length()));
        assertEquals("admin1", crypto.DataDecrypt(value(output, "PasswordEncryp_1"), 32));
    }

    @Test
    void convertsIcsG7528() throws Exception {
        assertEquals(1, convert("a.ini", sample("ICS-G7528.ini")));
        String out = output("a.ini");
        assertCommon(out, "ICS-G7528A", "CoreSw01");
        assertLines(out, "# Setup PROFINETIO                                #", "UMAC_0=\t\t00:90:e8:00:00:01,1", "UMAC_1=\t\t00:90:e8:00:00:02,",
                "LOOP_PROTECTION_ENABLE=\t0", "SYSLOG_SRV123_ACTIVE=\t\t3",
                "SYSTEM_EVENT_cold-start=\t\t1,1,7,2", "SYSTEM_EVENT_di1-trans-on=\t\t52,1,12,4",
                "SYSTEM_EVENT_di2-trans-on=\t\t53,1,4,4", "SYSTEM_EVENT_di2-trans-off=\t\t55,1,12,4",
                "PORT_EVENT_1=\t\t1,0x10000006,0x0000000f,80,5,4", "PORT_EVENT_2=\t\t1,0x10000001,0x0000000d,0,1,4");
    }

    @Test
    void convertsIcsG7852WithRoutingAclAndLoopProtection() throws Exception {
        assertEquals(1, convert("b.ini", sample("ICS-G7852.ini")));
        String out = output("b.ini");
        assertCommon(out, "ICS-G7852A", "RouterA7");
        assertLines(out, "[OSPF GLOBAL Setting]", "[RIP Setting]", "LOOP_PROTECTION_ENABLE=\t1",
                "SYSTEM_EVENT_di1-trans-off=\t\t54,1,14,4", "PORT_EVENT_1=\t\t1,0x10000001,0x0000000f,0,1,4");
        // Both checks are needed: the enabled line must be present and the default disabled line
        // must be absent.
        assertFalse(out.contains("LOOP_PROTECTION_ENABLE=\t0"));
    }

    @Test
    void convertsIks6728PoE() throws Exception {
        assertEquals(1, convert("c.ini", sample("IKS-6728-8PoE.ini")));
        String out = output("c.ini");
        assertCommon(out, "IKS-6728A-8PoE", "PoEEdge3");
        assertLines(out, "[Port-based VLAN]", "[Power Over Ethernet]", "[PoE Device Failure Check]", "[Port TimeTabling]",
                "POE_PORT_POWER_ALLOC_1=\t\t15400", "SYSTEM_EVENT_pwr1-trans-off=\t\t58,1,15,4",
                "SYSTEM_EVENT_turbo-ring-break=\t\t61,1,8,4", "PORT_EVENT_2=\t\t1,0x10000006,0x0000000d,20,3,4");
    }

    @Test
    void misplacedSectionGivesItsCodeAndLine() throws Exception {
        String input = sample("ICS-G7528.ini");
        List<String> lines = java.util.Arrays.asList(input.split("\n"));
        // indexOf is 0-based, so adding 1 gives the 1-based line number of the title, which
        // line_num should hold when the converter stops on it.
        int title = lines.indexOf("# Setup Filter Unknown Unicast                    #") + 1;
        // Putting another section's title where this one is expected makes the converter fail with
        // that section's code, -58.
        assertEquals(-58, convert("d.ini", input.replace("# Setup Filter Unknown Unicast", "# Setup Filter Unknown Multicast")));
        assertEquals(title, ConfigConvertFunc.line_num);
    }

    @Test
    void listsFailTheirSectionOnlyOnLinesThatAreNoEntries() throws Exception {
        String input = sample("ICS-G7528.ini");
        // A blank line in place of the end marker still closes the list, so this conversion
        // succeeds.
        assertEquals(1, convert("umac.ini", input.replace("UMAC\t00:90:e8:00:00:02\n# end-of-list\n", "UMAC\t00:90:e8:00:00:02\n\n")));
        // Cutting the text at the end marker leaves the list running into end of file, which fails
        // with -24.
        assertEquals(-24, convert("umaccut.ini", input.substring(0, input.indexOf("# end-of-list"))));
        assertEquals(-43, convert("igmp.ini", input.replace("IGMPSNOOP\t10\t1\t0\n", "\n")));
        assertEquals(-43, convert("igmpcut.ini", input.substring(0, input.indexOf("IGMPSNOOP\t10"))));
        // A line that is not a valid entry, such as the bare "MM", fails the list's section with
        // -44.
        assertEquals(-44, convert("mmac.ini", input.replace("MMAC\t01:00:5e:01:01:02\t3\n", "MM\n")));
    }

    @Test
    void unreadableInputIsNoSuccess() throws Exception {
        // A missing input gives the NOT_OK code instead of throwing.
        assertEquals(ConfigConvertFunc.CONVERT_FUNC_NOT_OK,
                ConfigConvertFunc.convert_config(0, dir.resolve("gone.ini").toFile(), dir.resolve("out_gone.ini").toFile()));
    }

    @Test
    void shortPasswordAsksForChangeme() throws Exception {
        // Swaps the sample's encrypted admin password for the encryption of a three-letter
        // password, padded to 16 bytes.
        String input = sample("ICS-G7528.ini").replace("7439487fb931f1c78b3c533283397c5e", new Cryptography().DataEncrypt("abc", 3, 16));
        // The conversion runs on a pool thread because it blocks on a modal question, which the
        // test thread then answers.
        CompletableFuture<Integer> yes = CompletableFuture.supplyAsync(() -> call(() -> convert("yes.ini", input)));
        assertTrue(Ui.answer("Yes").endsWith("The admin password is too short!! Set to \"changeme\" or cancel?"));
        assertEquals(1, yes.get());
        assertEquals("changeme", new Cryptography().DataDecrypt(value(output("yes.ini"), "PasswordEncryp_1"), 32));

        CompletableFuture<Integer> no = CompletableFuture.supplyAsync(() -> call(() -> convert("no.ini", input)));
        Ui.answer("No");
        // Declining the change to "changeme" stops the conversion with -6.
        assertEquals(-6, no.get());
    }

    /**
     * Wraps the checked exceptions of a Callable so it can be used as the Supplier that
     * supplyAsync needs.
     */
    private static <T> T call(java.util.concurrent.Callable<T> call) {
        try {
            return call.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    void fileConvertedSecondComesOutAsAlone() throws Exception {
        String input = sample("IKS-6728-8PoE.ini");
        assertEquals(1, convert("alone.ini", input));
        // Converting a different model in between must not change the second conversion of the
        // same input, so state shared between calls must not leak from one run to the next.
        assertEquals(1, convert("first.ini", sample("ICS-G7852.ini")));
        assertEquals(1, convert("second.ini", input));
        assertEquals(output("alone.ini"), output("second.ini"));
        // Without the end-of-file marker the conversion fails with -1.
        assertEquals(-1, convert("nomarker.ini", input.replace("# ----------End of File----------", "")));
    }
}
