/*
 * Runs the registration simulation: loads time-block conflicts, then courses, which are tallied
 * against those blocks, then processes student cards one at a time. Each card's choices are tried
 * in priority order, rejecting a course for a time clash with courses already granted or for being
 * full. The courses vector, the conflicts vector and one Statistics object are shared by every
 * step and printed at the end with timings.
 */
import com.mw.io.ReadStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import structure.Vector;

public class Registerallen{

public static void displayStats(Vector courses, Statistics stats){
    int i; int j; int k;
    Course c = new Course();
    Course a_course = new Course();
    System.out.println("          Number of students");
    System.out.println("Course    Enrolled/Capacity/Rejected  Title");
    for(i=0; i<courses.size(); i++){
        c = (Course)courses.elementAt(i);
        // Register only updates the real course, so an alias shows its real course's enrollment
        // and rejections here.
        if(c.same_as != ""){
            for(j=0; j<courses.size(); j++){
                a_course = (Course)courses.elementAt(j);
                if(c.same_as.equals(a_course.course_name)){
                    c.enrollment = a_course.enrollment;
                    c.rejections = a_course.rejections;
                    break;
                }
            }
        }
        System.out.println(
        c.course_name+"  "+
        c.enrollment+" "+
        c.capacity+" "+
        c.rejections+"      "+
        c.same_as+c.title_instructor );
    }    
    System.out.println();
    System.out.println("Summary Statistics");
    System.out.println();
    System.out.println("Total number of courses offered: "+
            stats.num_courses);
    System.out.println("Total number of students registering: "+
            stats.num_students);

    System.out.print("Number of students wanting ");
    // Buckets print from four courses down to zero.
    for(k=4; k>=0; k--)
        System.out.print(k + " = "+stats.wanting[k]+"   ");
     System.out.println(" courses");
    System.out.print("Number of students getting ");
    for(k=4; k>=0; k--)
        System.out.print(k + " = "+stats.getting[k]+"   ");
     System.out.println(" courses");
     System.out.println("Number of rejections for time conflicts: "+
         stats.time_rejections);
     System.out.println("Number of rejections for capacity exceeded: "+
         stats.capacity_rejections);

}

public static void displayTimings(Statistics stats){
    long t;
    System.out.println();
    System.out.println("Run Time Statistics");
    System.out.println();
    System.out.println("Time to load the course file: "+
        stats.load_time + " ms.");
    System.out.println("Time to register the students: "+
        stats.register_time + " ms.");
    System.out.println("Average time to register a student: "+
        stats.register_time/stats.num_students+ " ms.");
    t = stats.load_time + stats.register_time;
    System.out.println("Total run time: "+
        t + " ms.");
}

/**
 * Returns true when course_times equals a block already received or appears in its own block's
 * conflict list; for example, if the block MWF9 lists TT10 and TT10 was already received, a MWF9
 * course is rejected.
 */
public static boolean hasConflict(String course_times, 
    Vector times_received, Vector conflicts){
    // return whether this course conflicts with the courses received
    boolean result = false;
    Conflict c = new Conflict();
    Conflict d = new Conflict();
    int i; int j;
    // find this time block in the conflict list
    for(j=0; j<conflicts.size(); j++){
        c = (Conflict)conflicts.elementAt(j);
        if(c.a_time.equals(course_times)) break;
    }
    // A time block absent from times.data is never treated as conflicting.
    if(j<conflicts.size()){ 
        // conflict condition exists...do search
        for(i=0; i<times_received.size(); i++){
            d = new Conflict();
            d.a_time = (String)times_received.elementAt(i);
            // Taking two courses in the identical block is always a clash, handled by the else
            // branch.
            if(!c.a_time.equals(d.a_time)){
                for(j=0; j<c.conflicts.size(); j++){
                    if(c.conflicts.elementAt(j).equals(d.a_time)){
                        result = true;
                        break;
                    }
                }
            }else result = true;
            if(result) break;
        }
    }
    return(result);
}

/**
 * The course name joins two tokens with no space, matching how getCard builds choices; the rest of
 * the line is either an alias marked by a leading "=" or the title and instructor.
 */
public static void getCourse(ReadStream r, Course a_course ){
    a_course.course_name = r.readString() + r.readString();
    a_course.course_times = r.readString();
    a_course.capacity = r.readInt();
    a_course.same_as = r.readLine();
    if(a_course.same_as.substring(0,1).equals("=")){
        // Drops the "=" and the character after it, then removes spaces so the alias matches a
        // stored course name.
        a_course.same_as = strip(a_course.same_as.substring(2));
    }else{
       a_course.title_instructor = a_course.same_as;
       a_course.same_as = "";
    }
}

public static void getCard(ReadStream r, Student a_card){
    a_card.student_id = r.readInt();
    a_card.student_class = r.readInt();
    a_card.numDesired = r.readInt();
    a_card.numChoices = r.readInt();
    // main reuses one Student for every card, so earlier choices must be cleared first.
    a_card.student_choices.clear();
    for(int i=0; i<a_card.numChoices; i++){
        a_card.student_choices.addElement(r.readString() + r.readString());
    }
}

/**
 * Appends to t.conflicts, so each call needs a fresh Conflict or lists would merge.
 */
public static void getConflict(ReadStream r, Conflict t){
    t.a_time = r.readString();
    t.num_conflicts = r.readInt();
    for(int i=0; i<t.num_conflicts; i++){
        t.conflicts.addElement(r.readString());
    }
}

/**
 * Removes space characters only; other whitespace is kept.
 */
public static String strip(String s){
	String t = "";
	for(int i=0; i<s.length(); i++){
		if(s.charAt(i) != ' ') t = t+s.charAt(i);
	}
	return(t);
}

/**
 * Stops when choices run out or numDesired courses are granted; every rejection is charged to the
 * real course and to one of the two rejection totals in stats.
 */
public static void Register(Student a_card, Vector courses, Vector conflicts,
   Statistics stats){
   // attempt to register card for this student. The student's
   // choices are compared in order of priority and if a class
   // is available, it is taken.
   int i;
   int j;
   int numReceived;
   Course a_course = new Course();
   String a_name = "";
   Vector times_received = new Vector();
   numReceived = 0;
    for(i=0; i < a_card.numChoices && numReceived < a_card.numDesired; i++){
        a_name = (String)a_card.student_choices.elementAt(i);
        for(j=0; j<courses.size(); j++){
            a_course = (Course)courses.elementAt(j);
            if(a_name.equals(a_course.course_name)) break;
        }
        // An unknown course name ends processing of all remaining choices for this card, not just
        // this one.
        if(j >= courses.size()) break; // course not found!
        // search for alias course if required...
        if(a_course.same_as != ""){
            a_name = a_course.same_as;
            for(j=0; j<courses.size(); j++){ // find the course
                a_course = (Course)courses.elementAt(j);
                if(a_name.equals(a_course.course_name ) ) break;
            }
        }
        a_course = (Course)courses.elementAt(j);
        if(hasConflict(a_course.course_times,times_received,conflicts)){
            a_course.rejections++; stats.time_rejections++;
        }else if(a_course.capacity == a_course.enrollment){
            a_course.rejections++; stats.capacity_rejections++;
        }else{
            times_received.addElement(a_course.course_times);
            numReceived++;
               // enrollment number is for real course, not alias course
            a_course.enrollment++;
        }
        courses.setElementAt(a_course,j);
    }
    // Both buckets assume at most four desired and received courses, since the arrays hold indices
    // zero to four.
    stats.wanting[a_card.numDesired]++;
    stats.getting[times_received.size()]++;
    a_card.numEnrolled = numReceived;
}

/**
 * Files must load in this order: addToStats needs the conflict list filled before courses are
 * read.
 */
public static void main(String[] args){
    long t1, t2, t3;
    t1 = System.currentTimeMillis();
    Vector courses = new Vector();
    Vector conflicts = new Vector();
    Student a_card = new Student();
    Statistics stats = new Statistics();

    InputStream times;
    InputStream classes;
    InputStream cards;

    try{
        times = new FileInputStream("times.data");
        ReadStream r = new ReadStream(times);
        // load conflict data structure
        Conflict a_time = new Conflict();
        getConflict(r, a_time);
        // The first record is read before the loop; a record is stored only if eof is still false
        // right after reading it.
        while(!r.eof()){
            conflicts.addElement(a_time);
            a_time = new Conflict();
            getConflict(r, a_time);
        }
        r.close();
    } catch(IOException e){
        System.err.println(e);
        return;   // abort!
    }
    System.out.println("Conflict data structure loaded");
    try{
        classes = new FileInputStream("classes.data");
        ReadStream r = new ReadStream(classes);
        // load course data structure
        System.out.println("Here are the first few courses...");
        Course a_course = new Course();
        while(!r.eof()){
            getCourse(r, a_course);
            courses.addElement(a_course);
            // addToStats increments num_courses after this check, so the first thirty courses are
            // shown.
            if(stats.num_courses < 30){
                a_course.display();
            }
            a_course.addToStats(stats, conflicts);
            // The vector keeps the reference, so each course needs its own object.
            a_course = new Course();
        }
        r.close();
    } catch(IOException e){
        System.err.println(e);
        return;   // abort!
    }
    System.out.println("Course data structure loaded");
    // load_time covers both loading phases and the course printing.
    t2 = System.currentTimeMillis();
    // now just print out the time blocks
    System.out.println("Here are the time blocks and conflicts...");
    for(int i=0; i<conflicts.size();i++){
     Conflict a_time = (Conflict)(conflicts.elementAt(i));
     a_time.display();
    }
    try{ // now process the students...
        cards = new FileInputStream("cards.data");
        ReadStream r = new ReadStream(cards);
        System.out.println("Here are the first few student cards...");
        // load and register the student cards
        getCard(r, a_card);
        while(!r.eof()){
            Register(a_card, courses, conflicts, stats);
            if(stats.num_students < 30) a_card.display();
            // Counted after display, so only the first thirty cards are printed.
            stats.num_students++;
            getCard(r, a_card);
        }
        r.close();
    } catch(IOException e){
        System.err.println(e);
        return;   // abort!
    }
    System.out.println("Student registration cards processed");
    t3 = System.currentTimeMillis();
    stats.load_time = t2 - t1;
    stats.register_time = t3 - t2;
    displayStats(courses, stats);
    displayTimings(stats);
}
}
