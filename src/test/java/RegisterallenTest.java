/*
 * Tests the course registration program in three ways. One test runs main with standard output
 * captured and looks for the expected report lines. Another reads conflicts and courses from text
 * through ReadStream, then registers cards in turn against shared course and statistics objects,
 * so each assertion depends on the registrations before it. The last checks that courses order by
 * name and students by id.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.mw.io.ReadStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;
import org.junit.jupiter.api.Test;
import structure.Vector;

class RegisterallenTest {

    /**
     * Wraps a string in a ReadStream over its bytes, so the program's parsing methods read test
     * text the same way they read input files.
     */
    private static ReadStream read(String text) throws IOException {
        return new ReadStream(new ByteArrayInputStream(text.getBytes()));
    }

    /**
     * A fresh Student is filled from the card text and then registered. The courses, conflicts and
     * stats objects are shared, so each call changes enrollments and counts that later calls see.
     */
    private static Student register(String card, Vector courses, Vector conflicts, Statistics stats)
            throws IOException {
        Student a_card = new Student();
        Registerallen.getCard(read(card), a_card);
        Registerallen.Register(a_card, courses, conflicts, stats);
        return a_card;
    }

    @Test
    void runsOnTheSampleData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Autoflush is on, and the finally block puts the console back even if main throws, so
        // later tests still print normally.
        System.setOut(new PrintStream(out, true));
        try {
            Registerallen.main(new String[0]);
        } finally {
            System.setOut(console);
        }
        // Only membership is checked, so the report lines may come in any order and extra lines do
        // not fail the test.
        List<String> lines = out.toString().lines().toList();
        for (String line : List.of(
                "CS101  2 2 1      Intro to Computing  Tucker",
                "MA110  3 30 0      Calculus I  Newton",
                "CS201  2 30 1      Data Structures  Bailey",
                "EN210  1 25 0      Shakespeare  Bloom",
                "HI105  1 20 0      World History  Gibbon",
                "PH120  0 15 1      Logic  Frege",
                "MA201  2 30 1      CS201",
                "MWF9 1 0 ", "MWF10 1 0 ", "TTH1 2 1 TTH2 ", "TTH2 1 1 TTH1 ", "W3 2 0 ",
                "1001 4 2 2 2 CS101 MA110 ",
                "1003 1 2 2 1 CS101 MA110 ",
                "1007 4 3 3 1 MA110 BI999 CS201 ",
                "Total number of courses offered: 7",
                "Total number of students registering: 7",
                "Number of students wanting 4 = 0   3 = 1   2 = 5   1 = 1   0 = 0    courses",
                "Number of students getting 4 = 0   3 = 0   2 = 2   1 = 5   0 = 0    courses",
                "Number of rejections for time conflicts: 2",
                "Number of rejections for capacity exceeded: 1")) {
            assertTrue(lines.contains(line), line);
        }
    }

    @Test
    void registerAppliesTheRules() throws IOException {
        Vector conflicts = new Vector();
        Conflict tth1 = new Conflict();
        Registerallen.getConflict(read("TTH1 1 TTH2\n"), tth1);
        conflicts.addElement(tth1);
        Vector courses = new Vector();
        Statistics stats = new Statistics();
        ReadStream r = read("CS 201 TTH1 1 Data Structures  Bailey\nEN 210 TTH2 5 Shakespeare\n"
                + "HI 105 W3 5 History\nPH 120 W3 5 Logic\nMA 201 TTH1 5 = CS 201\n");
        // Course lines are read until end of input, and each course is added to the statistics as
        // it is read, with the conflict list already built.
        while (!r.eof()) {
            Course a_course = new Course();
            Registerallen.getCourse(r, a_course);
            courses.addElement(a_course);
            a_course.addToStats(stats, conflicts);
        }
        Course cs201 = (Course) courses.elementAt(0);
        Course en210 = (Course) courses.elementAt(1);
        Course ph120 = (Course) courses.elementAt(3);
        Course ma201 = (Course) courses.elementAt(4);
        // The course written as "= CS 201" keeps its cross-listing joined as "CS201", without the
        // space.
        assertEquals("CS201", ma201.same_as);
        assertEquals("Data Structures  Bailey", cs201.title_instructor);

        // a listed conflict, then two courses at the same block
        assertEquals(1, register("1 1 2 2 EN 210 CS 201", courses, conflicts, stats).numEnrolled);
        assertEquals(1, register("2 1 2 2 HI 105 PH 120", courses, conflicts, stats).numEnrolled);
        assertEquals(2, stats.time_rejections);
        assertEquals(1, cs201.rejections);
        assertEquals(1, ph120.rejections);

        // the cross-listed choice enrolls in the real course, which is then full
        assertEquals(1, register("3 1 1 1 MA 201", courses, conflicts, stats).numEnrolled);
        assertEquals(1, cs201.enrollment);
        assertEquals(0, ma201.enrollment);

        // a full course, then an unknown one that ends the card: EN 210 is not tried
        assertEquals(0, register("4 1 3 3 CS 201 XX 999 EN 210", courses, conflicts, stats).numEnrolled);
        assertEquals(1, stats.capacity_rejections);
        assertEquals(1, en210.enrollment);
        assertEquals(1, stats.getting[0]);

        // a rejected choice makes room for an alternate; fewer choices than desired
        assertEquals(1, register("5 1 1 2 CS 201 HI 105", courses, conflicts, stats).numEnrolled);
        // PH 120 was refused earlier only because of a time clash with that student's other
        // choice, so on its own it enrolls.
        assertEquals(1, register("6 1 2 1 PH 120", courses, conflicts, stats).numEnrolled);
    }

    @Test
    void coursesOrderByNameAndStudentsById() {
        Course a = new Course();
        Course b = new Course();
        a.course_name = "CS101";
        b.course_name = "CS201";
        // lessThan is strict, so an object is never less than itself.
        assertTrue(a.lessThan(b));
        assertFalse(b.lessThan(a));
        assertFalse(a.lessThan(a));
        assertTrue(a.equals(a));
        assertFalse(a.equals(b));
        Student s = new Student();
        Student t = new Student();
        s.student_id = 1001;
        t.student_id = 1002;
        assertTrue(s.lessThan(t));
        assertFalse(t.lessThan(s));
        assertFalse(s.lessThan(s));
        assertTrue(s.equals(s));
        assertFalse(s.equals(t));
    }
}
